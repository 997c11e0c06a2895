/*
 * Groups an optional themed image, the "how it works" steps and the FAQ entries for one applicant
 * service.
 */
package applicant.services.faq

import remote.image.theme.RemoteImageTheme
import ru.hh.applicant.feature.elvivo.faq.domain.model.ApplicantServiceFAQItem

data class ApplicantServiceFAQ(
    val image: RemoteImageTheme?,
    val howItWorks: List<ApplicantServiceFAQHowItWorks>,
    val faq: List<ApplicantServiceFAQItem>,
)
