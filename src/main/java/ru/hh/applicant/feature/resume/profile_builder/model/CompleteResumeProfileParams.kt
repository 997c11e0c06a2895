package ru.hh.applicant.feature.resume.profile_builder.model

import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin

/**
 * The unfinished resume [resumeId] to complete, opened from [source]; the result comes back under
 * [requestCode] when one is given.
 */
data class CompleteResumeProfileParams(
    val resumeId: String,
    val source: SyneVoOrigin,
    val requestCode: Int? = null,
) : ResumeProfileEditParams
