package searchresult

import employer.Employer

/**
 * The employers found for the search's position: the first of them and how many there are in all.
 */
data class Employers(
    val items: List<Employer> = emptyList(),
    val total: Int = 0,
)
