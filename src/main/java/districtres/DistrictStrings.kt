package districtres

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the district pickers.
 */
object DistrictStrings {
    @StringRes val title: Int = R.string.district_select_title
}
