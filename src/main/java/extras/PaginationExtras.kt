package extras

/**
 * The key of a paged employers list: whether only employers with open vacancies are listed.
 */
data class PaginationExtras(
    val onlyWithVacancies: Boolean,
)
