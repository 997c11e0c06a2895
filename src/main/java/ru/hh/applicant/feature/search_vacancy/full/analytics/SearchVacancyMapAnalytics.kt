/*
 * Reports taps on the map as button clicks of a screen analytics tied to the map vacancy list
 * context. Each click carries its own button name and, for clusters and zoom, one string
 * parameter.
 */
package ru.hh.applicant.feature.search_vacancy.full.analytics

import java.util.Locale
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.search_vacancy.full.presentation.map.v2.MapZoomDirection
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import javax.inject.Inject

/**
 * Analytics of the search results' map: its showing, the clusters tapped, the zoom buttons and the
 * user's location asked for.
 */
class SearchVacancyMapAnalytics @Inject constructor() : ScreenAnalytics(HhtmContext.MAP_VACANCY_LIST) {

    /**
     * The cluster size is sent as text, so a tap on a cluster of 12 vacancies sends count "12".
     */
    fun logClusterClick(count: Int) {
        reportButtonClick(CLUSTER, mapOf(COUNT to count.toString()))
    }

    /**
     * The constant's name is lowercased with Locale.ROOT, so the value sent does not change with
     * the device language.
     */
    fun logZoomClick(direction: MapZoomDirection) {
        reportButtonClick(ZOOM, mapOf(DIRECTION to direction.name.lowercase(Locale.ROOT)))
    }

    fun logFindMyLocationClick() {
        reportButtonClick(FIND_MY_LOCATION)
    }

    /**
     * Button names and parameter keys shared by the three events; renaming one changes what
     * analytics receives.
     */
    private companion object {
        const val CLUSTER = "map_cluster"
        const val ZOOM = "map_zoom"
        const val FIND_MY_LOCATION = "map_find_my_location"
        const val COUNT = "count"
        const val DIRECTION = "direction"
    }
}
