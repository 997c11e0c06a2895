package ru.hh.applicant.feature.elvivo.faq.domain.model

/**
 * One question of a service's FAQ with its answer.
 */
data class ApplicantServiceFAQItem(
    val question: String,
    val answer: String,
)
