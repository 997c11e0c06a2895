package filtermodel

/**
 * The salary a filter screen edits: the typed amount and its currency code, both empty until set.
 */
data class Salary(
    val salary: String = "",
    val currency: String = "",
) {
    fun isNotEmpty(): Boolean = salary.isNotEmpty()
}
