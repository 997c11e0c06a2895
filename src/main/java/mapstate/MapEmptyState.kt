package mapstate

/**
 * The texts the map shows when the search found no vacancies on it.
 */
data class MapEmptyState(
    val title: String,
    val subtitle: String,
) : MapResultState
