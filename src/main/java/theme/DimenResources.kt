package theme

import ru.hh.android.R

/**
 * Dimensions of the shared views: the outline of the address view's map card.
 */
object DimenResources {
    val strokeWidth = R.dimen.address_view_stroke_width
}
