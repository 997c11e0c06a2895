package mapstate

/**
 * What the search results' map shows for its last load: its clusters, that there are none, or an error.
 */
sealed interface MapResultState
