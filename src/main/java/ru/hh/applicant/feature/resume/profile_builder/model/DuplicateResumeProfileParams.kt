package ru.hh.applicant.feature.resume.profile_builder.model

import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin

/**
 * A new resume copied from [cloneResumeId], opened from [source]; the result comes back under
 * [requestCode] when one is given.
 */
data class DuplicateResumeProfileParams(
    val cloneResumeId: String,
    val source: SyneVoOrigin,
    val requestCode: Int? = null,
) : ResumeProfileEditParams
