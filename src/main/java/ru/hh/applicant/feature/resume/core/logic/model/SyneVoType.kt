package ru.hh.applicant.feature.resume.core.logic.model

/**
 * What the resume wizard is run for: a new resume, a copy of one, the completion of an unfinished
 * one, or the correction of one sent back.
 */
enum class SyneVoType {
    Creation,
    Dublication,
    Completion,
    Correction
}
