package opencreate

import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin

/**
 * A resume that was created or changed: where the flow came from, the resume's id and its public url.
 */
data class ResumeChangeData(
    val source: SyneVoOrigin,
    val resumeId: String,
    val url: String?
)
