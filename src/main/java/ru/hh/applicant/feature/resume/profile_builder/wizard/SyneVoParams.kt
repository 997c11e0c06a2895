package ru.hh.applicant.feature.resume.profile_builder.wizard

import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.core.model.resume.resume_profile.ResumeProfile
import ru.hh.applicant.feature.resume.core.logic.model.SyneVoType
import java.io.Serializable

/**
 * The resume wizard's run: the resume with its steps ([resumeProfile]), what it is run for, where
 * it was opened from, and the request code its opener waits on, when one is given.
 */
data class SyneVoParams(
    val resumeProfile: ResumeProfile,
    val type: SyneVoType,
    val source: SyneVoOrigin,
    val requestCode: Int? = null,
) : Serializable
