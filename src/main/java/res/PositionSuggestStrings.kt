package res

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the position suggest.
 */
object PositionSuggestStrings {
    @StringRes val popularPositionsTitle: Int = R.string.position_suggest_popular_title
}
