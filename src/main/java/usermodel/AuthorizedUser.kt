package usermodel

/**
 * A signed-in applicant. [value] is the user's id, empty while the profile is not loaded yet;
 * [cryptedId] is the crypted hhid the server gives with it.
 */
data class AuthorizedUser(
    val id: String?,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val hhidCrypted: String? = null,
    private val autosearchNewVacancies: Int = 0,
) : AdvancedMenuAction() {

    fun value(): String? = id

    override fun userKey(): String = "user_${id.orEmpty()}"

    fun cryptedId(): String? = hhidCrypted

    /**
     * How many new vacancies the user's autosearches found, as the server counts them.
     */
    fun getAutosearchNewVacanciesCount(): Int = autosearchNewVacancies
}
