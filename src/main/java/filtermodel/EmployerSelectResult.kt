package filtermodel

/**
 * The employer picked for the search filters.
 */
data class EmployerSelectResult(
    val id: String,
    val name: String,
)
