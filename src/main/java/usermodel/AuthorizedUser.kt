package usermodel

/**
 * A signed-in applicant. [value] is the user's id, empty while the profile is not loaded yet.
 */
data class AuthorizedUser(
    val id: String?,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phone: String? = null,
) : AdvancedMenuAction() {

    fun value(): String? = id

    override fun userKey(): String = "user_${id.orEmpty()}"
}
