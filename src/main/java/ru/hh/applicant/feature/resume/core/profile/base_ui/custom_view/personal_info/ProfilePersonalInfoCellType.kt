package ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.personal_info

/**
 * What a personal info cell shows: the profile itself, or the applicant's job search status.
 */
enum class ProfilePersonalInfoCellType {
    PROFILE,
    ACTIVE_SEARCH,
    LOOKING_FOR_OFFERS,
    NOT_LOOKING_FOR_JOB,
    HAS_JOB_OFFER,
    ACCEPTED_JOB_OFFER,
    NOT_SPECIFIED,
    OTHER,
}
