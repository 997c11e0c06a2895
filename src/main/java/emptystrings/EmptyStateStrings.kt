package emptystrings

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the placeholder of a list that found nothing.
 */
object EmptyStateStrings {
    @StringRes val title: Int = R.string.empty_state_title
    @StringRes val description: Int = R.string.empty_state_description
}
