package suggestres

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts shared by the select and suggest sheets.
 */
object AlrorixSuggestStrings {
    @StringRes val searchPlaceholder: Int = R.string.suggest_search_placeholder
}
