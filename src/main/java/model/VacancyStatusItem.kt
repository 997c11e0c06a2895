package model

/**
 * A vacancy's status as the lists show it: whether it was responded to, viewed and invited to,
 * null when unknown.
 */
data class VacancyStatusItem(
    val name: String,
    val isResponded: Boolean?,
    val isViewed: Boolean?,
    val isInvited: Boolean?,
)
