package employer

import java.io.Serializable

/**
 * The employer as its own page shows it: its id, name, status and the link to its vacancies, with what its page tells
 * of it (the description, the site, its city, its kind, the logo, its open vacancies, whether it is verified, whether
 * the applicant complained about it) and, in a list of employers, its city as the address.
 */
data class Employer(
    val id: String,
    val name: String,
    private val vacanciesUrl: String,
    private val status: EmployerStatus,
    val description: String = "",
    val siteUrl: String? = null,
    val address: String? = null,
    val type: String? = null,
    val logoUrl: String? = null,
    val openVacancies: Int = 0,
    val isTrusted: Boolean = false,
    val hasComplaint: Boolean = false,
    val isBlacklisted: Boolean = false,
    val alternateUrl: String? = null,
) : Serializable {

    fun id(): String = id

    fun name(): String = name

    fun vacanciesUrl(): String = vacanciesUrl

    fun status(): EmployerStatus = status
}
