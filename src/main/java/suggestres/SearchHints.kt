package suggestres

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Hints of the search suggest's input, and the texts of its rows and failures.
 */
object SearchHints {
    @StringRes val positionHint: Int = R.string.search_position_hint
    @StringRes val userItemSubtitle: Int = R.string.search_suggest_user_item
    @StringRes val companyItemSubtitle: Int = R.string.search_suggest_company_item
    @StringRes val regionItemTitle: Int = R.string.search_suggest_region_item
    @StringRes val anyPosition: Int = R.string.search_suggest_any_position
    @StringRes val noConnectionError: Int = R.string.search_suggest_no_connection
    @StringRes val loadError: Int = R.string.search_suggest_load_error
}
