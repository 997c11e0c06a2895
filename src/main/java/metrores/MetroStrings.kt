package metrores

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the metro suggest.
 */
object MetroStrings {
    @StringRes val title: Int = R.string.suggest_metro_title
}
