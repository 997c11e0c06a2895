package content

import ru.hh.android.R

/**
 * The views of a content layout that [ui.transition.ContentConstraintSet] places: the top and bottom
 * views, and the first and last ones it shows.
 */
object ContentIds {
    val TOP_VIEW: Int = R.id.content_top_view
    val BOTTOM_VIEW: Int = R.id.content_bottom_view
    val FIRST_VIEW: Int = R.id.content_first_view
    val LAST_VIEW: Int = R.id.content_last_view
}
