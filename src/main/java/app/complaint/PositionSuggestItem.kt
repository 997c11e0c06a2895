package app.complaint

/**
 * A position the position suggest finds for a text: its name and the ids of its professional
 * roles, and the titles relevant to it; the empty item stands for no position found.
 */
data class PositionSuggestItem(
    val name: String = "",
    val professionalRoles: List<String> = emptyList(),
    val relevantTitles: List<String> = emptyList(),
)
