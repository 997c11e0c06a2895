package faqmodel

import ru.hh.applicant.feature.elvivo.faq.domain.model.ApplicantServiceFAQItem

/**
 * A question of the FAQ as its row shows it: the question and its place in the list, from 1.
 */
data class ApplicantServiceFAQUiItem(
    val item: ApplicantServiceFAQItem,
    val index: Int,
)
