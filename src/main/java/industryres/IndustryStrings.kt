package industryres

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the industry suggest.
 */
object IndustryStrings {
    @StringRes val title: Int = R.string.suggest_industry_title
}
