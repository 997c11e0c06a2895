/*
 * Holds string resource ids, not texts: a caller resolves them for the position and discard
 * suggests and the region select.
 */
package searchfilters

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the search filters' suggest screens.
 */
object SearchFilterStrings {
    @StringRes val positionTitle: Int = R.string.search_filter_position_title
    @StringRes val discardTitle: Int = R.string.search_filter_discard_title
    @StringRes val discardHint: Int = R.string.search_filter_discard_hint
    @StringRes val regionTitle: Int = R.string.region_select_title
}
