package model

/**
 * One of the applicant's actions that raise the activity, and by how many percent.
 */
data class UserActivityEvent(
    val title: String,
    val percent: Int,
)
