package vacancydata

import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel

/**
 * Where the vacancy screen loads its vacancy from.
 */
sealed interface VacancySource {

    /** The vacancy's link, as the screen was opened with it. */
    data class ByUrl(val url: String) : VacancySource

    /** The vacancy [id], asked for from the place [hhtmLabel] tells. */
    data class ById(val id: String, val hhtmLabel: HhtmLabel) : VacancySource
}
