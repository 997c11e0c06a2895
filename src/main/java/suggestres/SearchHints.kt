package suggestres

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Hints of the search suggest's input.
 */
object SearchHints {
    @StringRes val positionHint: Int = R.string.search_position_hint
}
