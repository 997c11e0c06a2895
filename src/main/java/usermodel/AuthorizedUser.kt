package usermodel

/**
 * A signed-in applicant. [value] is the user's id, empty while the profile is not loaded yet.
 */
data class AuthorizedUser(
    private val id: String?
) : AdvancedMenuAction() {

    fun value(): String? = id
}
