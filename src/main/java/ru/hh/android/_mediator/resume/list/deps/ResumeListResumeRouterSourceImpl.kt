package ru.hh.android._mediator.resume.list.deps

import com.github.terrakok.modo.Screen
import dialog.DataDialogData
import io.reactivex.Completable
import requestcodes.RequestCodeIds
import resume.contracts.ResumeFlags
import resume.contracts.ResumeRouter
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.feature.root.RootNavigation.Destination.BrowserRoute
import ru.hh.android.feature.root.RootNavigation.Destination.ShowDialog
import ru.hh.android.navigation.BeldeLiaNavigationDispatcher
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.hhtm.HhtmLabelConst
import ru.hh.applicant.core.model.profile.ResumeProfileParams
import ru.hh.applicant.core.model.resume.applicant_service.ResumeAuditDialogData
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.core.model.resume.routing.ResumeVisibleParams
import ru.hh.applicant.core.model.search.creator.SearchCreator
import ru.hh.applicant.core.ui.common_dialogs.typical_dialog.TypicalDialog
import ru.hh.applicant.feature.elvivo.dialogs.TordeZoDialogsFacade
import ru.hh.applicant.feature.elvivo.dialogs.TordeZoDialogsView
import ru.hh.applicant.feature.resume.facade.ResumeFacade
import ru.hh.applicant.feature.resume.profile_builder.model.CompleteResumeProfileParams
import ru.hh.applicant.feature.resume.profile_builder.model.EditResumeProfileParams
import ru.hh.shared.core.model.browser.BrowserMode
import ru.hh.shared.feature.webclient.model.WebClientInitParams
import solrobex.ResumeNavigationScreen
import ru.hh.applicant.core.model.phone_verification.PhoneVerifParams
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.applicant.feature.phone_verification.facade.PhoneVerifFacade
import toothpick.InjectConstructor
import wizard.ResumeWizardParams

/**
 * Where a resume's card in the resume list leads: its views, its visibility, its editor (a blocked
 * resume is edited, another completed), the paid services for it (HH Pro when no resume is chosen),
 * its audit, its public page, a call, and the resume itself.
 */
@InjectConstructor
class ResumeListResumeRouterSourceImpl(
    private val rootNavigationDispatcher: RootNavigationDispatcher,
    private val beldeLiaNavigationDispatcher: BeldeLiaNavigationDispatcher,
    private val searchCreator: SearchCreator,
    private val tordeZoDialogsView: TordeZoDialogsView,
    private val resumeFlags: ResumeFlags,
) : ResumeRouter {

    override fun showError() {
        rootNavigationDispatcher.navigate(ShowDialog(TypicalDialog.ServiceError()))
    }

    override fun openResumeStats(resumeId: String) = startResumeForResult(RequestCodeIds.RESUME_PROFILE, resumeId)

    override fun openVisibleResume(params: ResumeVisibleParams) {
        rootNavigationDispatcher.navigate(ResumeNavigationScreen.ResumeVisibilityScreen(params))
    }

    /**
     * With no resume the applicant creates one.
     */
    override fun openResumeEditor(resumeId: String?, isBlocked: Boolean) {
        val origin = SyneVoOrigin.ResumeList
        val screen = when {
            resumeId == null -> ResumeNavigationScreen.ResumeCreateScreen(origin)
            isBlocked -> ResumeNavigationScreen.ResumeProfileEditScreen(EditResumeProfileParams(resumeId, origin))
            else -> ResumeNavigationScreen.ResumeProfileEditScreen(CompleteResumeProfileParams(resumeId, origin))
        }
        rootNavigationDispatcher.navigate(screen)
    }

    override fun openApplicantService(resumeId: String?) {
        if (resumeId == null) beldeLiaNavigationDispatcher.openBeldeLia() else tordeZoDialogsView.openResume(resumeId)
    }

    override fun openDataDialog(data: DataDialogData) {
        rootNavigationDispatcher.navigate(ShowDialog(data.type))
    }

    override fun shareResume(resumeUrl: String) = openExternal(resumeUrl)

    /**
     * Asks for the paid audit of the resume; the request opens once subscribed.
     */
    override fun requestResumeAudit(resumeId: String): Completable = Completable.fromAction {
        tordeZoDialogsView.openServiceRequest(ApplicantServiceId.RESUME_AUDIT, resumeId)
    }

    override fun showAuditDialog(dialogData: ResumeAuditDialogData) {
        rootNavigationDispatcher.showDialog(TordeZoDialogsFacade().api.auditDialog(dialogData))
    }

    override fun goBack() {
        rootNavigationDispatcher.navigate(RootNavigation.Back)
    }

    /**
     * The phone opens in the dialer; the resume the number came from is not needed for it.
     */
    override fun call(phone: String, resumeId: String) = openExternal("tel:$phone")

    /**
     * The visibility settings of the resume, where it is hidden from employers ([isBlocked]) or
     * shown to them again.
     */
    override fun setHidden(resumeId: String, isBlocked: Boolean) {
        val params = ResumeVisibleParams(
            alternativeUrl = "",
            resumeId = resumeId,
            hiddenFields = emptyList(),
            isBlocked = isBlocked,
            isFinished = true,
            hhtmLabel = HhtmLabelConst.resumeListLabel(),
        )
        openVisibleResume(params)
    }

    override fun startResumeForResult(requestCode: Int, resumeId: String) {
        rootNavigationDispatcher.navigate(ResumeNavigationScreen.ResumeViewedListScreen(requestCode, resumeId))
    }

    override fun getResumeScreen(resumeUrl: String): Screen =
        ResumeFacade().api().createRootScreen(ResumeProfileParams(resumeUrl = resumeUrl, fromResumeList = true))

    /**
     * The resume opens over the home, as the root shows resumes.
     */
    override fun openResume(resumeUrl: String) {
        rootNavigationDispatcher.navigate(ResumeNavigationScreen.ResumeProfileScreen(resumeUrl, fromResumeList = true))
    }

    /**
     * With one resume the wizard starts from it; otherwise a new resume is created.
     */
    override fun openSyneVo(params: ResumeWizardParams) {
        val screen = params.secondResumeId
            ?.let { ResumeNavigationScreen.ResumeProfileEditScreen(CompleteResumeProfileParams(it, params.origin)) }
            ?: ResumeNavigationScreen.ResumeCreateScreen(params.origin)
        rootNavigationDispatcher.navigate(screen)
    }

    override fun openPhoneConfirmation(phone: String, resumeId: String) {
        PhoneVerifFacade().api().openPhoneVerification(PhoneVerifParams(phone = phone, payload = resumeId))
    }

    override fun openInvitations() {
        rootNavigationDispatcher.navigateTo(HomeNavigationTarget.NegotiationsTab)
    }

    private fun openExternal(url: String) {
        rootNavigationDispatcher.navigate(BrowserRoute(WebClientInitParams(url = url, browserMode = BrowserMode.External)))
    }
}
