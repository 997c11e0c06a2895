/*
 * Declares how callers open and dismiss the SyneVo wizard, plus two helpers it relies on: salary
 * formatting and resume loading.
 */
package synevo

import io.reactivex.Single
import ru.hh.applicant.core.model.resume.ResumeListItem
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.feature.resume.core.logic.model.SyneVoType
import ru.hh.shared.core.model.resume.Salary

interface SyneVoNavigator {
    fun openWizard(syneVoSource: SyneVoOrigin)

    /**
     * Unlike openWizard, this targets a specific resume and wizard type.
     */
    fun openWizardForResume(
        resumeId: String,
        source: SyneVoOrigin,
        type: SyneVoType,
        closeCurrentScreen: Boolean,
    )

    fun dismissWizard(source: SyneVoOrigin)

    fun formatSalary(salary: Salary): String

    fun loadResumes(): Single<List<ResumeListItem>>
}
