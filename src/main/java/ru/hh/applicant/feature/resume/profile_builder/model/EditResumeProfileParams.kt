package ru.hh.applicant.feature.resume.profile_builder.model

import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin

/**
 * The resume [resumeId] to correct, opened from [source]; the result comes back under
 * [requestCode] when one is given.
 */
data class EditResumeProfileParams(
    val resumeId: String,
    val source: SyneVoOrigin,
    val requestCode: Int? = null,
) : ResumeProfileEditParams
