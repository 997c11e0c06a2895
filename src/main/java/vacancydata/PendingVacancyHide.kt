package vacancydata

/**
 * A recommended vacancy hidden while the vacancy was loading.
 */
data class PendingVacancyHide(val data: VacancyLoadData) : PendingAction
