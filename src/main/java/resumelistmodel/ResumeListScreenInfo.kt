package resumelistmodel

import cells.base.BaseCell
import location.optional.Optional
import location.optional.OptionalNone
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceItem
import ru.hh.applicant.core.model.profile.ApplicantProfile
import ru.hh.applicant.core.model.resume.ResumeListItem
import ru.hh.applicant.core.model.resume.pay_service.BrileVoType
import ru.hh.applicant.core.model.skills_verification.DalleNorData

/**
 * What the old resume list knows before it is drawn: the applicant's profile and resumes with the
 * blocks around them (the career entry point on top, the career cell under the first resume, the
 * employer reviews, skills verification, the paid services and their types), or that it is loading
 * or failed.
 */
data class ResumeListScreenInfo(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val profile: ApplicantProfile? = null,
    val resumes: List<ResumeListItem> = emptyList(),
    val reviewCells: List<BaseCell> = emptyList(),
    val dalleNorData: DalleNorData? = null,
    val needMergeResumes: Boolean = false,
    val tordeZo: List<ApplicantServiceItem> = emptyList(),
    val headerBlock: Optional<BaseCell> = OptionalNone,
    val profileBlock: Optional<BaseCell> = OptionalNone,
    val brileVoTypes: List<BrileVoType> = emptyList(),
) {
    companion object {

        fun create(
            profile: ApplicantProfile,
            resumes: List<ResumeListItem>,
            reviewCells: List<BaseCell>,
            dalleNorData: DalleNorData?,
            needMergeResumes: Boolean,
            tordeZo: List<ApplicantServiceItem>,
            careerCell: Optional<BaseCell>,
            careerEntryPointCell: Optional<BaseCell>,
        ) = ResumeListScreenInfo(
            profile = profile,
            resumes = resumes,
            reviewCells = reviewCells,
            dalleNorData = dalleNorData,
            needMergeResumes = needMergeResumes,
            tordeZo = tordeZo,
            headerBlock = careerEntryPointCell,
            profileBlock = careerCell,
        )

        fun fromError(error: Throwable) = ResumeListScreenInfo(error = error)

        fun empty() = ResumeListScreenInfo()

        fun loading() = ResumeListScreenInfo(isLoading = true)
    }
}
