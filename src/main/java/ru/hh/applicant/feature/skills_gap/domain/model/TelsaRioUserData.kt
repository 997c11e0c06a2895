package ru.hh.applicant.feature.skills_gap.domain.model

import java.io.Serializable
import ru.hh.applicant.core.model.subroles_prediction.Subrole
import ru.hh.shared.core.model.resume.Salary

/**
 * What the applicant chose for the analysis; kept for each resume between runs.
 */
data class TelsaRioUserData(
    val chosenResumeId: String? = null,
    val chosenSubrole: Subrole? = null,
    val grade: TelsaRioGrade? = null,
    val realSalary: Salary? = null,
    val wishfullSalary: Salary? = null,
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1
    }
}
