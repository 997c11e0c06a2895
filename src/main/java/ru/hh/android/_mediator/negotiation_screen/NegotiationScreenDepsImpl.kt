/*
 * Adapts the negotiation screen's dependencies to app code. Draft, cover-letter, resume and
 * response calls are forwarded to the negotiation core API, which is fetched through a new
 * NegotiationFacade on every property read. Screens open by three routes. openScreen shows any
 * screen in the shared bottom sheet and keeps the keyboard on pause. showBottomSheet sends the
 * negotiation sheet command through the home feature's smart router, and showBottomSheetDialog
 * sends the same command to the root dispatcher. setResult passes a result code and payload back
 * through the root dispatcher.
 */
package ru.hh.android._mediator.negotiation_screen

import negotiationnav.NegotiationScreenNavigation
import com.github.terrakok.modo.Screen
import io.reactivex.Observable
import negotiation.NegotiationScreenDeps
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.negotiation.NegotiationBottomSheetParams
import ru.hh.applicant.core.model.negotiation.NegotiationCoveringLetterDraft
import ru.hh.applicant.feature.home.HomeFacade
import ru.hh.applicant.feature.negotiation.core.logic.facade.NegotiationApi
import ru.hh.applicant.feature.negotiation.core.logic.facade.NegotiationFacade
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import toothpick.InjectConstructor

@InjectConstructor
class NegotiationScreenDepsImpl(
    private val navigationDispatcher: RootNavigationDispatcher,
    uerInteractor: UserInteractor,
) : NegotiationScreenDeps {

    private val userInteractor = uerInteractor

    /**
     * This is a getter, not a stored field, so every access builds a facade and asks it for the
     * API.
     */
    private val negotiationFacade: NegotiationApi
        get() = NegotiationFacade().getApi()

    override fun clearDraft(vacancyId: String) {
        negotiationFacade.clearCoverLetterDraft(vacancyId)
    }

    /**
     * The Observable is returned unchanged, so subscribing, threading and error handling are left
     * to the caller; forceFromDraft is passed through as is.
     */
    override fun getCoverLetterDraft(vacancyId: String, forceFromDraft: Boolean): Observable<NegotiationCoveringLetterDraft> {
        return negotiationFacade.getCoverLetterDraft(vacancyId, forceFromDraft)
    }

    override fun openScreen(screen: Screen) {
        BottomSheetFacade().getApi().show(
            BottomSheetParams(
                screen = screen,
                hideKeyboardOnPause = false
            )
        )
    }

    /**
     * saveToDraft is passed through unchanged, so the core API decides whether the text also lands
     * in the stored draft.
     */
    override fun saveCoverLetterDraft(vacancyId: String, letterText: String, saveToDraft: Boolean) {
        negotiationFacade.saveCoverLetterDraft(vacancyId, letterText, saveToDraft)
    }

    override fun setResult(resultCode: Int, result: Any?) {
        navigationDispatcher.sendResult(resultCode, result)
    }

    override fun showBottomSheet(params: NegotiationBottomSheetParams) {
        // This uses the home tab's router, while showBottomSheetDialog sends the identical command
        // to the root dispatcher, so the two can land in different navigation stacks.
        HomeFacade().api.getSmartRouter().navigateTo(NegotiationScreenNavigation.OpenNegotiationBottomSheet(params))
    }

    override fun showBottomSheetDialog(params: NegotiationBottomSheetParams) {
        navigationDispatcher.navigate(NegotiationScreenNavigation.OpenNegotiationBottomSheet(params))
    }

    override fun sendNegotiation(vacancyId: String, letter: String) {
        negotiationFacade.sendResponse(vacancyId, letter)
    }

    override fun onResumeSelected(resumeId: String) {
        negotiationFacade.selectResume(resumeId)
    }

    override fun saveLastCoverLetterText(lastCoverLetterText: String) {
        negotiationFacade.saveLastCoverLetterText(lastCoverLetterText)
    }

    /**
     * May be null, and callers must handle that.
     */
    override val lastCoverLetterText: String?
        get() = negotiationFacade.getLastCoverLetterText()
}
