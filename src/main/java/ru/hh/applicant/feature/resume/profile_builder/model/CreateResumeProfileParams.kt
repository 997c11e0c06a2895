package ru.hh.applicant.feature.resume.profile_builder.model

import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin

/**
 * A new resume, created from [source]; the publish success dialog answers under
 * [publishSuccessRequestCode] when one is given.
 */
data class CreateResumeProfileParams(
    val source: SyneVoOrigin,
    val publishSuccessRequestCode: Int? = null,
) : ResumeProfileEditParams
