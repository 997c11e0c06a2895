/*
 * A complaint reason about an applicant, with id, name and comment requirement.
 */
package app.complaint

data class ComplaintReasonAboutApplicant(
    val id: String,
    val name: String,
    val commentRequired: Boolean
)
