package ru.hh.shared.core.model.feedback.employer

/** A benefit of working for the employer that its reviews name: its [id], [name] and the picture at [imageUrl]. */
data class EmployerBenefitModel(
    val id: String,
    val name: String,
    val imageUrl: String? = null,
)
