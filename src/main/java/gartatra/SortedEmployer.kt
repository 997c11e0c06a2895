package gartatra

/**
 * An employer the user may have found a job at, in the server's order.
 */
data class SortedEmployer(
    val id: String,
    val name: String,
)
