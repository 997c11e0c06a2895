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

    /** The deletion waits for the applicant's yes. */
    object DeletingConfirm : Deleting()

    data class ShowError(val error: Throwable, val message: String) : ResumeInteractorEffect()

    sealed class Auth : ResumeInteractorEffect()

    /** The resume was sent once the applicant signed in. */
    object AuthMessage : Auth()

    object AuthDone : Auth()

    /** The steps of sharing, downloading and copying the resume. */
    sealed class ResumeManipulation : ResumeInteractorEffect()

    object Share : ResumeManipulation()

    object Download : ResumeManipulation()

    object Loading : ResumeManipulation()

    object Finished : ResumeManipulation()

    object Message : ResumeManipulation()

    data class Cloned(val cloneResumeId: String) : ResumeManipulation()

    object CompletionRequired : ResumeInteractorEffect()

    /** The resume was published; [fullResumeInfo] holds its similar vacancies' count. */
    data class SimilarVacancies(val fullResumeInfo: FullResumeInfo) : ResumeInteractorEffect()

    object Hidden : ResumeInteractorEffect()

    object SkillsLoaded : ResumeInteractorEffect()

    object LoadFailed : ResumeInteractorEffect()

    data class OpenResume(val id: String) : ResumeInteractorEffect()

    /** A paid service's navigation finished; its payment's events are followed. */
    object NavigationCompleted : ResumeInteractorEffect()
}
