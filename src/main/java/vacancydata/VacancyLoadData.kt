package vacancydata

/**
 * A vacancy hidden by the user, as the vacancy screen hears of it.
 */
data class VacancyLoadData(val vacancyLoadResult: VacancyLoadResult)
