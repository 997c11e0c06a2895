package vacancydata

/**
 * Which vacancy a hide applies to.
 */
sealed interface VacancyLoadResult {

    /** The vacancy with the id [id]. */
    data class WithId(val id: String) : VacancyLoadResult
}
