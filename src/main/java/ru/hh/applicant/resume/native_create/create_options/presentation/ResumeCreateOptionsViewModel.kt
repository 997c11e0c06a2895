package ru.hh.applicant.resume.native_create.create_options.presentation

import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.feature.resume.core.logic.model.SyneVoType
import ru.hh.applicant.resume.native_create.create_options.ResumeCreateOptionsParams
import synevo.SyneVoNavigator
import toothpick.InjectConstructor

/**
 * The creation options: a new resume opens the wizard empty; a copy opens it from the user's one
 * resume, or, with no single resume, tells the caller to let the user pick one.
 */
@InjectConstructor
class ResumeCreateOptionsViewModel(
    private val params: ResumeCreateOptionsParams,
    private val navigator: SyneVoNavigator,
) {

    val source: SyneVoOrigin
        get() = params.source

    fun onCreateNewClick() = navigator.openWizard(params.source)

    /**
     * Gives false when there is no single resume to copy: the caller then shows the user's list.
     */
    fun onCopyClick(): Boolean {
        val resumeId = params.singleResumeId ?: return false
        navigator.openWizardForResume(resumeId, params.source, SyneVoType.Dublication, closeCurrentScreen = false)
        return true
    }
}
