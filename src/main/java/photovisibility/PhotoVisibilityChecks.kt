package photovisibility

import ru.hh.applicant.core.model.resume.ResumeStatus
import ru.hh.shared.core.model.resume.AccessState

/**
 * Whether employers see a resume's photo.
 */
object PhotoVisibilityChecks {

    /** A photo is seen when it is given, the resume is published (or being moderated) and someone may open it. */
    fun isPhotoVisible(status: ResumeStatus, accessState: AccessState, pictureUrl: String): Boolean =
        pictureUrl.isNotBlank() &&
            (status == ResumeStatus.PUBLISHED || status == ResumeStatus.ON_MODERATION) &&
            accessState != AccessState.NO_ONE
}
