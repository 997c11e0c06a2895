/*
 * Extends the resume download dependency with showing a denied-permission message for a resume.
 */
package resume.screen2

import ru.hh.applicant.core.model.resume.FullResumeInfo

interface PermissionDeniedView : resumedeps.DownloadResumeDependency {
    fun showPermissionDenied(deniedPermissionSnackText: String, resumeInfo: FullResumeInfo)
}
