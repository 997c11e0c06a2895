package session

/**
 * Who uses the app now, as the chat's support side sees it. The applicant's fields are null in an
 * anonymous session.
 */
data class SessionInfo(
    val applicantId: String?,
    val userName: String?,
    val userSurname: String?,
    val email: String?,
    val phone: String?,
    val deviceId: String,
    val userType: String,
    val appId: String,
)
