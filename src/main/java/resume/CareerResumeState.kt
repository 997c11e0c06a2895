package resume

import app.career.CareerProfessionLinks
import ru.hh.applicant.core.model.resume.MiniResume

/**
 * The resume the career screen is built for, the resumes to choose from, the one chosen before it
 * and the profession links of the chosen one.
 */
data class CareerResumeState(
    val chosenResumeId: String,
    val resumes: List<MiniResume>,
    val selectedResumeId: String?,
    val careerLinks: CareerProfessionLinks?,
)
