package resume.screen2

import ru.hh.applicant.core.model.resume.FullResumeInfo

interface PermissionDeniedView {
    /**
     * Takes the snackbar text together with the resume the denied action concerns.
     */
    fun showPermissionDenied(deniedPermissionSnackText: String, resumeInfo: FullResumeInfo)
}
