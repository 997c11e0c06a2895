package ru.hh.applicant.resume.native_create.create_options

import java.io.Serializable
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin

/**
 * The creation options of a user with the one resume [singleResumeId], or, when null, with a list
 * of resumes to copy from; the wizard opens from [source].
 */
data class ResumeCreateOptionsParams(
    val singleResumeId: String?,
    val source: SyneVoOrigin,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
