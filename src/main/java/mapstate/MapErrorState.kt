package mapstate

/**
 * The texts the map shows when its vacancies could not be loaded.
 */
data class MapErrorState(
    val title: String,
    val subtitle: String,
) : MapResultState
