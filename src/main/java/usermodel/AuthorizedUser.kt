package usermodel

import ru.hh.applicant.core.user.domain.model.ProfileVideo

/**
 * A signed-in applicant. [value] is the user's id, empty while the profile is not loaded yet;
 * [cryptedId] is the crypted hhid the server gives with it. The counters are the user's
 * negotiations, invitations and resumes with news (new views); [resumes] holds the ids of the
 * user's resumes; [profileVideos] the videos of the user's profile. [myReviewsCount] and
 * [myResponsesCount] are the user's reviews of companies and the answers to them.
 */
data class AuthorizedUser(
    val id: String?,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val hhidCrypted: String? = null,
    override val negotiationsCount: Int = 0,
    override val invitationsCount: Int = 0,
    val updatedResumesCount: Int = 0,
    val resumes: List<String>? = null,
    private val autosearchNewVacancies: Int = 0,
    val profileVideos: List<ProfileVideo>? = null,
    val myReviewsCount: Int = 0,
    val myResponsesCount: Int = 0,
) : AdvancedMenuAction() {

    fun value(): String? = id

    /**
     * The user's id as a number; null while it is not loaded.
     */
    fun id(): Int? = id?.toIntOrNull()

    /**
     * The user's first and last names; null when neither is known.
     */
    fun name(): String? = listOfNotNull(firstName, lastName).joinToString(" ").ifEmpty { null }

    override fun userKey(): String = "user_${id.orEmpty()}"

    fun cryptedId(): String? = hhidCrypted

    /**
     * How many new vacancies the user's autosearches found, as the server counts them.
     */
    fun getAutosearchNewVacanciesCount(): Int = autosearchNewVacancies
}
