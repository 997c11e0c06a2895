package mapitems

import ru.hh.shared.core.model.location.LocationPoint
import ru.hh.shared.core.model.location.LocationRegion
import java.io.Serializable

/**
 * A marker of the search results' map: a cluster of [count] vacancies around [point] (its [geoHash]
 * and the [box] they lie in), with the [title] its marker shows.
 */
data class MapVacancyItem(
    val point: LocationPoint,
    val count: Int,
    val title: String,
    val geoHash: String,
    val box: LocationRegion?,
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1L
    }
}
