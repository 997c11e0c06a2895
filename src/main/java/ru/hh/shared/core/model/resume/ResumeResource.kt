package ru.hh.shared.core.model.resume

/**
 * The resume an applicant's negotiation was sent with, known by its id.
 */
data class ResumeResource(
    val id: String,
) {
    companion object {
        val empty: ResumeResource = ResumeResource(id = "")
    }
}
