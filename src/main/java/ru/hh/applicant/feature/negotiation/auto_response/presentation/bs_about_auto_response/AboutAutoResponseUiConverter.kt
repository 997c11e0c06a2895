/*
 * Turns the injected main-button params into the button label and its click handlers.
 * getButtonText picks a string resource for each variant and returns null for None. Both click
 * builders return lambdas that log an analytics event, using the selected resume id read from the
 * feature state at click time. The main handler then closes the dialog and calls the deps method
 * that matches the variant.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.bs_about_auto_response

import autoresponse.R
import autoresponse.AutoResponseDeps
import app.autoresponse.mapper.getSelectedResumeId
import app.autoresponse.mapper.toWidgetType
import ru.hh.applicant.feature.negotiation.auto_response.analytics.AutoResponseIntroAnalytics
import ru.hh.applicant.feature.negotiation.auto_response.domain.model.AutoResponseResumeAction
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseFeature
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import toothpick.InjectConstructor

@InjectConstructor
internal class AboutAutoResponseUiConverter(
    private val params: AboutAutoResponseMainButtonParams,
    private val deps: AutoResponseDeps,
    private val analytics: AutoResponseIntroAnalytics,
    private val feature: AutoResponseFeature,
) {
    /**
     * Null means there is no main button text. The inner when has no else branch, so any new
     * AutoResponseResumeAction subtype must be handled here.
     */
    fun getButtonText(): TextRes? = when (params) {
        AboutAutoResponseMainButtonParams.EnableAutoResponse -> TextRes.fromRes(R.string.auto_response_enable)
        AboutAutoResponseMainButtonParams.None -> null
        is AboutAutoResponseMainButtonParams.ResumeAction -> when (params.action) {
            is AutoResponseResumeAction.Complete -> TextRes.fromRes(R.string.auto_response_go_to_filling_resume)
            is AutoResponseResumeAction.CreateNew -> TextRes.fromRes(R.string.auto_response_create_resume)
            is AutoResponseResumeAction.FixModeratorNotes -> TextRes.fromRes(R.string.auto_response_edit_resume)
        }
    }

    fun getActionButtonClick(dialogScreen: AboutAutoResponseDialogScreen): () -> Unit {
        // The lambda reads feature.state only when it is invoked, so the logged resume id is the
        // selection at click time, not at creation.
        return {
            analytics.onAboutAutoResponseButtonClick(
                resumeActionTypeWidgetType = params.toWidgetType(),
                selectedResumeId = params.getSelectedResumeId(feature.state.selectedResumeId)
            )

            // The dialog is closed before any navigation starts, and also for None, where nothing
            // else happens.
            deps.closeDialog(dialogScreen)

            // Complete opens resume editing with forAutoResponse true, FixModeratorNotes opens it
            // with false, and CreateNew calls deps.openSyneVo.
            when (params) {
                AboutAutoResponseMainButtonParams.None -> Unit
                AboutAutoResponseMainButtonParams.EnableAutoResponse -> deps.enableAutoResponse()
                is AboutAutoResponseMainButtonParams.ResumeAction -> when (val action = params.action) {
                    is AutoResponseResumeAction.Complete -> deps.openResumeEdit(resumeId = action.id, forAutoResponse = true)
                    is AutoResponseResumeAction.CreateNew -> deps.openSyneVo()
                    is AutoResponseResumeAction.FixModeratorNotes -> deps.openResumeEdit(action.id, forAutoResponse = false)
                }
            }
        }
    }

    /**
     * Logs the same event with a null widget type and, unlike the main handler, does not close the
     * dialog or navigate.
     */
    fun getCloseButtonClick(): () -> Unit {
        return {
            analytics.onAboutAutoResponseButtonClick(
                resumeActionTypeWidgetType = null,
                selectedResumeId = params.getSelectedResumeId(feature.state.selectedResumeId)
            )
        }
    }
}
