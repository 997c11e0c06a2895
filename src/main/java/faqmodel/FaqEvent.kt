package faqmodel

import ru.hh.applicant.feature.elvivo.faq.domain.model.ApplicantServiceFAQItem

/**
 * What the FAQ screen is told once: open a question's answer, or show why an action failed.
 */
sealed class FaqEvent {
    data class OpenQuestion(val item: ApplicantServiceFAQItem) : FaqEvent()
    data class ShowError(val message: String) : FaqEvent()
}
