package opencreate

import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin

/**
 * A request to open resume creation, with the place of the app it comes from.
 */
data class OpenCreateResumeEvent(
    val origin: SyneVoOrigin
)
