/*
 * Holds the text of one "how it works" step in the applicant service FAQ.
 */
package applicant.services.faq

data class ApplicantServiceFAQHowItWorks(
    val text: String,
)
