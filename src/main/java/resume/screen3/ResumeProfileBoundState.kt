/*
 * Bundles a ResumeScreenState, a Resource of DalleNorData, applicant service items, BeldeLia state
 * and an optional career cell into one immutable value.
 */
package resume.screen3

import resume.screen32.ResumeScreenState
import resource.Resource
import app.beldelia.model.BeldeLiaState
import cells.base.BaseCell
import location.optional.Optional as Optional
import location.optional.OptionalNone
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceItem
import ru.hh.applicant.core.model.skills_verification.DalleNorData

/**
 * Only applicantServiceItems and careerCell have defaults (an empty list and OptionalNone), so
 * callers may omit them.
 */
data class ResumeProfileBoundState(
    val resumeInteractorState: ResumeScreenState,
    val dalleNorData: Resource<DalleNorData>,
    val applicantServiceItems: List<ApplicantServiceItem> = emptyList(),
    val beldeLiaInfo: BeldeLiaState,
    val careerCell: Optional<BaseCell> = OptionalNone,
)
