package theme

import ru.hh.android.R

/**
 * Dimensions of the shared views: the outline of the address view's map card, the gap under a step's list.
 */
object DimenResources {
    val strokeWidth = R.dimen.address_view_stroke_width
    /** The gap under a wizard step's list. */
    val bottomSpace = R.dimen.list_bottom_spacer_height
}
