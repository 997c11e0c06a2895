package worknearres

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the search on the map.
 */
object WorkNearStrings {
    @StringRes val mapArea: Int = R.string.work_near_map_area
    @StringRes val mapAreaShort: Int = R.string.work_near_map_area_short
}
