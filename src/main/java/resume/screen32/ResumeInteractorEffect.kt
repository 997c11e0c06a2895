package resume.screen32

import ru.hh.applicant.core.model.resume.FullResumeInfo

/**
 * What the resume profile reports once, beside its state: a failed load or action, a refresh, a
 * saved change, the steps of a deletion and of hiding the resume.
 */
sealed class ResumeInteractorEffect {

    data class LoadError(val error: Throwable) : ResumeInteractorEffect()

    data class ActionError(val error: Throwable) : ResumeInteractorEffect()

    /** The resume's completion finished elsewhere: the profile shows it again. */
    object ResumeCompletion : ResumeInteractorEffect()

    object Refreshed : ResumeInteractorEffect()

    /** The server took a change of the resume; [info] is the resume with it. */
    data class Updated(val info: FullResumeInfo) : ResumeInteractorEffect()

    sealed class Deleting : ResumeInteractorEffect()

    object DeletingStarted : Deleting()

    data class DeletingDone(val isLastResume: Boolean) : Deleting()

    data class DeletingError(val error: Throwable) : Deleting()

    sealed class HideNews : ResumeInteractorEffect()

    object HideNewsSuccess : HideNews()

    data class HideNewsError(val error: Throwable) : HideNews()

    /** The applicant asked to hide the resume: the job search status is asked first. */
    object HideNewsRequested : HideNews()
}
