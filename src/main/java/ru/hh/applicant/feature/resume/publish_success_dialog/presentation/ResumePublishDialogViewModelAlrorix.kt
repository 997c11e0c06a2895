/*
 * Drives a variant of the success sheet that shows fixed buttons instead of vacancies. The
 * converter builds the UI state once from params at construction, and that state goes to
 * ManualStateViewModel as the initial value. Each click publishes CloseBottomSheet and then
 * navigates through the router, and two methods send the same renewal-shown analytics event.
 */
package ru.hh.applicant.feature.resume.publish_success_dialog.presentation

import androidx.compose.runtime.Stable
import publishsources.PublishSuccessDeps
import publishsources.ResumePublishSuccessRouter
import ui.resumepublishsuccess.ResumePublishSuccessAction
import ui.resumepublishsuccess.ResumePublishSuccessAlrorixUiState
import ru.hh.applicant.core.model.hhtm.HhtmLabelConst
import ru.hh.applicant.feature.resume.core.analytics.ResumeVeldeRaAnalytics
import ru.hh.applicant.feature.resume.publish_success_dialog.presentation.converter.ResumePublishDialogViewModelAlrorixConverter
import ru.hh.applicant.feature.resume.publish_success_dialog.presentation.model.ResumePublishSuccessButtonItemType
import ru.hh.shared.core.mvvm.viewmodel.ManualStateViewModel
import toothpick.InjectConstructor

@InjectConstructor
@Stable
internal class ResumePublishDialogViewModelAlrorix(
    private val params: ResumePublishSuccessParams,
    private val routerSource: ResumePublishSuccessRouter,
    private val resumeVeldeRaAnalytics: ResumeVeldeRaAnalytics,
    private val deps: PublishSuccessDeps,
    uiConverter: ResumePublishDialogViewModelAlrorixConverter
) : ManualStateViewModel<
    ResumePublishSuccessAction,
    ResumePublishSuccessAlrorixUiState
    >(uiConverter.convert(params)) {

    fun onButtonClick(type: ResumePublishSuccessButtonItemType) {
        // Every button closes the sheet, including types that fall into the else branch and open
        // nothing.
        publish(ResumePublishSuccessAction.CloseBottomSheet)

        when (type) {
            ResumePublishSuccessButtonItemType.SUITABLE_VACANCIES -> {
                // Opens the suitable-vacancies screen for the published resume's id.
                routerSource.openDorvaDex(params.resumePublicationEvent.resume.id, HhtmLabelConst.hhtmLabel())
            }

            ResumePublishSuccessButtonItemType.CHANGE_VISIBILITY -> {
                // Passes the whole resume, not just its id, to the visibility screen.
                routerSource.openChangeVisibility(params.resumePublicationEvent.resume)
            }

            else -> Unit
        }
    }

    fun onPublishClick() {
        // Sends the same event with the same arguments as trackDialogShown; whether renewal is
        // enabled is read from deps on each call.
        resumeVeldeRaAnalytics.sendRenewalShown(
            resumeId = params.resumePublicationEvent.resume.id,
            position = null,
            isManualRenewalNotAvailable = true,
            isBeldeLiaAvailable = deps.isRenewalEnabled(),
        )

        publish(ResumePublishSuccessAction.CloseBottomSheet)
        // Analytics runs first, then the sheet closes, then the resume opens.
        routerSource.openResume(params.resumePublicationEvent.resume.id)
    }

    // Nothing in this class calls this, so whoever shows the dialog must call it once it is
    // displayed.
    fun trackDialogShown() {
        resumeVeldeRaAnalytics.sendRenewalShown(
            resumeId = params.resumePublicationEvent.resume.id,
            position = null,
            isManualRenewalNotAvailable = true,
            isBeldeLiaAvailable = deps.isRenewalEnabled(),
        )
    }
}
