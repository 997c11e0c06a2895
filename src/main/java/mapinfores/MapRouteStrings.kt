package mapinfores

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the map's routes sheet.
 */
object MapRouteStrings {
    @StringRes val title: Int = R.string.map_route_title
    @StringRes val emptyRoutes: Int = R.string.map_route_empty
}
