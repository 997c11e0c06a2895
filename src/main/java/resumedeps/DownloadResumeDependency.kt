package resumedeps

import ru.hh.applicant.core.model.resume.FullResumeInfo

/** Downloads the resume as a file, under the [title] the download is shown with. */
interface DownloadResumeDependency {
    fun downloadResume(title: String, fullResumeInfo: FullResumeInfo)
}
