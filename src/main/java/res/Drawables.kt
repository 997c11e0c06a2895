package res

import ru.hh.android.R

/**
 * Pictures of the screens that take theirs by name.
 */
object Drawables {
    val negotiationCallImage = R.drawable.negotiation_call_image
}
