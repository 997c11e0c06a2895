package ru.hh.applicant.resume.native_create.duplication

import io.reactivex.Single
import ru.hh.applicant.core.model.resume.MiniResume
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.feature.resume.core.logic.model.SyneVoType
import synevo.SyneVoNavigator
import toothpick.InjectConstructor

/**
 * The copy of a resume picked from the user's list: the list comes from the navigator's resumes,
 * and a pick opens the wizard with a copy of it.
 */
@InjectConstructor
class ResumeDuplicationViewModel(
    private val source: SyneVoOrigin,
    private val navigator: SyneVoNavigator,
) {

    fun loadResumes(): Single<List<MiniResume>> = navigator.loadResumes().map { items -> items.map { it.resume } }

    fun onResumeClick(resumeId: String) =
        navigator.openWizardForResume(resumeId, source, SyneVoType.Dublication, closeCurrentScreen = false)
}
