package employer

import java.io.Serializable

/**
 * The employer as its own page shows it: its id, name, status and the link to its vacancies.
 */
data class Employer(
    private val id: String,
    private val name: String,
    private val vacanciesUrl: String,
    private val status: EmployerStatus,
) : Serializable {

    fun id(): String = id

    fun name(): String = name

    fun vacanciesUrl(): String = vacanciesUrl

    fun status(): EmployerStatus = status
}
