package res

import ru.hh.android.R

/**
 * Layouts of the screens that take theirs by name.
 */
object Layouts {
    val negotiationCallFlow = R.layout.negotiation_call_flow
    val fragmentAdvancedMenu = R.layout.fragment_advanced_menu
}
