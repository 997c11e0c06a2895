/*
 * Turns a resume audit stage into the info screen's UI state. toUiState maps a Finished stage to a
 * comment view and a Pending stage to an in-progress view. Each view fixes its status, WORK_DONE
 * or WORK_IN_PROGRESS, and reads its title and progress count from the two lookup helpers. The
 * finished view also carries a copy button built from the same HTML comment that it displays.
 */
package ru.hh.applicant.feature.elvivo.order.presentation.info.converter

import commonstrings.ErrorStringRes
import android.text.Html
import app.lanrarix.ResumeAuditCommentCell
import tordezo.ActionButtonItem
import tordezo.ApplicantServiceAction
import orderres.StringIds
import ru.hh.applicant.feature.elvivo.order.domain.model.ApplicantServiceOrderStatus
import ru.hh.applicant.feature.elvivo.order.domain.model.ApplicantServiceOrderStatus.CLOSED
import ru.hh.applicant.feature.elvivo.order.domain.model.ApplicantServiceOrderStatus.WORK_DONE
import ru.hh.applicant.feature.elvivo.order.domain.model.ApplicantServiceOrderStatus.WORK_IN_PROGRESS
import ru.hh.applicant.feature.elvivo.order.domain.mvi.ApplicantServiceOrderFeature
import ru.hh.applicant.feature.elvivo.order.presentation.info.model.ApplicantServiceOrderInfoUiState
import ru.hh.shared.core.data_source.region.CountryHostSource
import buttonstyle.defaultStyle
import ru.hh.shared.core.ui.design_system.buttons.base.ButtonModel
import ru.hh.shared.core.ui.design_system.buttons.styles.ButtonStyle
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantServiceOrderResumeAuditUiConverter(
    private val resourceSource: ResourceSource,
    private val countryHostSource: CountryHostSource
) {

    /**
     * The when must cover every Stage subtype. Here those are Finished and Pending.
     */
    fun toUiState(state: ApplicantServiceOrderFeature.State.Stage): ApplicantServiceOrderInfoUiState =
        when (state) {
            is ApplicantServiceOrderFeature.State.Stage.Finished -> createCommentState(state.htmlComment)
            is ApplicantServiceOrderFeature.State.Stage.Pending -> createInProgressState()
        }

    /**
     * The raw HTML goes into the cell together with the current country host. Html.fromHtml in
     * legacy mode strips the markup, so the copy action gets plain text. The copiedToClipboard
     * string is passed along as the message. Because getBadgeType(WORK_DONE) is null, this view
     * has no progress count.
     */
    private fun createCommentState(comment: String): ApplicantServiceOrderInfoUiState =
        ApplicantServiceOrderInfoUiState.Data(
            title = resourceSource.getString(getTitleRes(WORK_DONE)),
            cells = listOf(
                ResumeAuditCommentCell(
                    comment = comment,
                    countryHost = countryHostSource.getHost()
                )
            ),
            progressCount = getBadgeType(WORK_DONE),
            buttonModel = ActionButtonItem(
                model = ButtonModel.Params(
                    style = ButtonStyle.defaultStyle(),
                    text = resourceSource.getString(StringIds.resumeAuditButton)
                ),
                action = ApplicantServiceAction.CopyText(
                    text = Html.fromHtml(comment, Html.FROM_HTML_MODE_LEGACY).toString(),
                    message = resourceSource.getString(ErrorStringRes.copiedToClipboard)
                )
            ),
            navType = ApplicantServiceOrderInfoUiState.NavType.CLOSE
        )

    /**
     * The in-progress view has no cells and no button. Only the title and a progress count of 2
     * are shown.
     */
    private fun createInProgressState(): ApplicantServiceOrderInfoUiState =
        ApplicantServiceOrderInfoUiState.Data(
            title = resourceSource.getString(getTitleRes(WORK_IN_PROGRESS)),
            cells = emptyList(),
            progressCount = getBadgeType(WORK_IN_PROGRESS),
            buttonModel = null
        )

    /**
     * CLOSED shares the done title, although only WORK_DONE and WORK_IN_PROGRESS are passed in
     * here.
     */
    private fun getTitleRes(status: ApplicantServiceOrderStatus): Int =
        when (status) {
            WORK_DONE, CLOSED -> StringIds.resumeAuditDoneTitle
            else -> StringIds.resumeAuditInProgressTitle
        }

    /**
     * Finished statuses give null, so no count is shown. Any other status gives 2.
     */
    private fun getBadgeType(status: ApplicantServiceOrderStatus): Int? =
        when (status) {
            CLOSED, WORK_DONE -> null
            else -> 2
        }
}
