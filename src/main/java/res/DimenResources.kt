package res

import ru.hh.android.R

/**
 * Dimensions of the vacancy's views: the corner radius of the picture at the bottom of its page; and
 * the search results map's controls' elevation.
 */
object DimenResources {
    val cornerRadius = R.dimen.vacancy_bottom_picture_corner_radius
    val mapControlsElevation = R.dimen.search_result_map_controls_elevation
}
