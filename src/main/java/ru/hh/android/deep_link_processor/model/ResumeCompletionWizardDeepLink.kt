/*
 * Opens the profile tab and then the resume wizard, started with a resume profile screen for the
 * given resume. The isBlocked flag chooses the parameters for that screen, and the merge wizard
 * facade wraps the screen as a new root.
 */
package ru.hh.android.deep_link_processor.model

import requestcodes.RequestCodeIds
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.applicant.feature.resume.merge_wizard.facade.MergeResumesWizardFacade
import ru.hh.applicant.feature.resume.profile_builder.model.CompleteResumeProfileParams
import ru.hh.applicant.feature.resume.profile_builder.model.EditResumeProfileParams
import ru.hh.shared.core.deeplinks.DeepLink
import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand
import ru.hh.shared.core.deeplinks.LabeledDeepLink
import ru.hh.shared.core.ui.framework.navigation.NavScreenCommand
import solrobex.ResumeNavigationScreen

class ResumeCompletionWizardDeepLink(private val resumeId: String, private val isBlocked: Boolean) : DeepLink, LabeledDeepLink {

    /**
     * When isBlocked is true, EditResumeProfileParams is built; otherwise
     * CompleteResumeProfileParams. Both use the same resume id, DeepLink origin and RESUME_WIZARD
     * request code, and both open the same ResumeProfileEditScreen. The result is wrapped as a
     * command before it is returned.
     */
    private fun wizardCommand(): NavScreenCommand = if (isBlocked) {
        EditResumeProfileParams(resumeId, SyneVoOrigin.DeepLink, RequestCodeIds.RESUME_WIZARD).run { ResumeNavigationScreen.ResumeProfileEditScreen(this) }
    } else {
        CompleteResumeProfileParams(resumeId, SyneVoOrigin.DeepLink, RequestCodeIds.RESUME_WIZARD).run { ResumeNavigationScreen.ResumeProfileEditScreen(this) }
    }.run {
        DeepLinkNavigationCommand(this)
    }

    /**
     * The profile tab command is first. Next, a new facade is created on each call and given the
     * wizard command as a one-item list. Its result becomes the second command, with newRootScreen
     * set to true.
     */
    override fun commands() = listOf(
        DeepLinkNavigationCommand(HomeNavigationTarget.ProfileTab),
        MergeResumesWizardFacade().api().navigateNext(listOf(wizardCommand())).run {
            DeepLinkNavigationCommand(this, newRootScreen = true)
        }
    )

    override val label = "resume_completion_wizard"
}
