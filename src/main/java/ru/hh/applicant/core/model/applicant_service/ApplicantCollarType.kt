package ru.hh.applicant.core.model.applicant_service

/**
 * The kind of work (office or manual) of an applicant's resumes, as the paid services offer tell
 * them apart; UNKNOWN until it is known.
 */
enum class ApplicantCollarType {
    UNKNOWN,
}
