/*
 * Connects the employer-evaluation list to login state, phone verification, the review wizard and
 * bottom sheets. Phone verification is a round trip: requestPhoneVerification opens the
 * verification flow tagged with a fixed payload, and isPhoneVerificationCompleteObs watches root
 * navigation results for the phone-verification request code and reports whether that payload came
 * back as a success.
 */
package ru.hh.android._mediator.feedback

import com.github.terrakok.modo.Screen
import evaluation_list.EvaluationListActions
import io.reactivex.Observable
import app.authcode.PhoneVerifSuccess
import requestcodes.RequestCodeIds
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.phone_verification.PhoneVerifParams
import ru.hh.applicant.feature.employer_reviews.employer.wizard.facade.EmployerBelnoTiaFacade
import ru.hh.applicant.feature.phone_verification.facade.PhoneVerifFacade
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.shared.core.model.region.Region
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetSpec
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import toothpick.InjectConstructor

@InjectConstructor
class EvaluationListDepsImpl(
    private val resumeListPaginationFeature: ResumeListPaginationFeature,
    private val rootNavigationDispatcher: RootNavigationDispatcher,
    private val userInteractor: UserInteractor
) : EvaluationListActions {

    /**
     * Computed on each read, so it gives the user interactor's current value rather than the state
     * when this object was built.
     */
    override val isLoggedIn: Boolean
        get() = userInteractor.hasNonEmptyValue()

    /**
     * Each result with the phone-verification request code yields one emission: true only for a
     * PhoneVerifSuccess whose payload is requestCodeReplaceResume, otherwise false, so a success
     * with a different payload emits false instead of being dropped.
     */
    override fun isPhoneVerificationCompleteObs(): Observable<Boolean> {
        return rootNavigationDispatcher.observeResults()
            .filter { (requestCode, _) ->
                requestCode == RequestCodeIds.PHONE_VERIFICATION_REQUEST_CODE
            }
            .map { (_, data) ->
                (data is PhoneVerifSuccess && data.payload == requestCodeReplaceResume
                        )
            }
    }

    /**
     * Opens the employer wizard with willRequestOpinionOpen left null; position and area are
     * passed on as given, nulls included.
     */
    override fun openBelnoTia(employerId: String, employerName: String, position: String?, area: Region?) {
        EmployerBelnoTiaFacade().getApi().openWizard(
            employerId = employerId,
            employerName = employerName,
            willRequestOpinionOpen = null,
            position = position,
            area = area
        )
    }

    override fun requestPhoneVerification(message: String) {
        // The payload must equal the value matched in isPhoneVerificationCompleteObs, or a success
        // here will never be reported as true.
        PhoneVerifFacade().getApi().openPhoneVerification(
            params = PhoneVerifParams(
                phone = null,
                payload = requestCodeReplaceResume,
                canEditPhone = true,
                editMessage = message
            )
        )
    }

    override fun openBottomSheet(screen: Screen) {
        BottomSheetFacade().getApi().show(BottomSheetParams(screen, bottomSheetSpec = BottomSheetSpec(fullHeight = false)))
    }

    private companion object {
        const val requestCodeReplaceResume = 6439
    }
}
