/*
 * Reports analytics for the resume publish success dialog, with the screen context built from the
 * dialog params. Both renewal buttons send one "resume_renewal" button-click event that differs
 * only by its "type" attribute. Salary entry is tracked as a separate "salary_input" action
 * carrying the raw salary and currency strings.
 */
package ru.hh.applicant.feature.resume.publish_success_dialog.analytics

import androidx.compose.runtime.Stable
import app.resume.publish2.toHhtmContext
import ru.hh.applicant.feature.resume.publish_success_dialog.presentation.ResumePublishSuccessParams
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import toothpick.InjectConstructor

@InjectConstructor
@Stable
class ResumePublishSuccessDialogAnalytics(
    params: ResumePublishSuccessParams,
) : ScreenAnalytics(params.toHhtmContext()) {
    /**
     * Each label is sent as the "type" value, so renaming one changes the reported data.
     */
    private enum class ButtonType(val label: String) {
        UP("up"),
        NOT("not"),
    }

    private fun sendButtonClick(type: ButtonType) {
        reportButtonClick(
            "resume_renewal",
            mapOf("type" to type.label)
        )
    }

    fun onUpClick() = sendButtonClick(ButtonType.UP)

    fun onNotNowClick() = sendButtonClick(ButtonType.NOT)

    fun sendSalaryInput(salary: String, currency: String){
        trackAction(
            "salary_input",
            attributes = mapOf(
                "salary" to salary,
                "currency" to currency,
            )
        )
    }
}
