/*
 * Turns the interview-practice order state into the info screen's UI state. toUiState picks an
 * order status from the state variant and passes it to createUiState. createUiState always builds
 * the same four cells: a spacer, the article button, a spacer, and the practice cell. The status
 * then selects the title, the practice text and the progress count through the small lookup
 * helpers. Every click is passed to the caller's ButtonClickHandler as an ApplicantServiceAction.
 */
package ru.hh.applicant.feature.elvivo.order.presentation.info.converter

import buttonstyle.defaultStyle
import app.lanrarix.InterviewPracticeCell
import app.lanrarix.InterviewTheoryCell
import tordezo.ApplicantServiceAction
import tordezo.ButtonClickHandler
import cells.base.BaseCell
import orderres.StringIds
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceRequest
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceResult
import ru.hh.applicant.feature.elvivo.core.common.presentation.converter.TordeZoSlotDateUiConverter
import ru.hh.applicant.feature.elvivo.order.domain.model.ApplicantServiceOrderStatus
import ru.hh.applicant.feature.elvivo.order.domain.model.ApplicantServiceOrderStatus.CLOSED
import ru.hh.applicant.feature.elvivo.order.domain.model.ApplicantServiceOrderStatus.WORK_DONE
import ru.hh.applicant.feature.elvivo.order.domain.mvi.ApplicantServiceOrderFeature
import ru.hh.applicant.feature.elvivo.order.presentation.info.model.ApplicantServiceOrderInfoUiState
import ru.hh.shared.core.ui.design_system.buttons.base.ButtonModel
import ru.hh.shared.core.ui.design_system.buttons.styles.ButtonStyle
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor
import listitems.ListItemFactory

/**
 * Holds no state of its own. Strings come from ResourceSource and slot dates are formatted by the
 * injected TordeZoSlotDateUiConverter.
 */
@InjectConstructor
class ApplicantServiceOrderInterviewPracticeUiConverter(
    private val resourceSource: ResourceSource,
    private val slotDateUiConverter: TordeZoSlotDateUiConverter
) {

    /**
     * Empty returns the shared EMPTY data without touching resources. Active maps to
     * WAITING_FOR_CALL and keeps the request. Done maps to WORK_DONE and passes a null request, so
     * the practice cell then gets no slot text and no edit click.
     */
    fun toUiState(
        state: ApplicantServiceOrderFeature.FeatureState.InfoState,
        listenerModel: ButtonClickHandler
    ): ApplicantServiceOrderInfoUiState {
        return when (state) {
            is ApplicantServiceOrderFeature.FeatureState.InfoState.Empty -> ApplicantServiceOrderInfoUiState.Data.EMPTY
            is ApplicantServiceOrderFeature.FeatureState.InfoState.Active -> createUiState(
                request = state.request,
                result = state.result,
                status = ApplicantServiceOrderStatus.WAITING_FOR_CALL,
                listenerModel = listenerModel
            )
            is ApplicantServiceOrderFeature.FeatureState.InfoState.Done -> createUiState(
                request = null,
                result = state.result,
                status = ApplicantServiceOrderStatus.WORK_DONE,
                listenerModel = listenerModel
            )
        }
    }

    private fun createUiState(
        request: ApplicantServiceRequest?,
        result: ApplicantServiceResult.InterviewPracticeInfo,
        status: ApplicantServiceOrderStatus,
        listenerModel: ButtonClickHandler
    ): ApplicantServiceOrderInfoUiState {
        // buttonModel is null, so this screen gets no bottom button. The only actions are inside
        // the cells.
        return ApplicantServiceOrderInfoUiState.Data(
            title = resourceSource.getString(getTitleRes(status)),
            cells = listOf(
                ListItemFactory.spacer(),
                createButtonCell(
                    result = result,
                    listenerModel = listenerModel
                ),
                ListItemFactory.spacer(),
                createApplicantServiceOrderInterviewPracticeCell(
                    request = request,
                    result = result,
                    status = status,
                    listenerModel = listenerModel
                )
            ),
            progressCount = getBadgeType(status),
            buttonModel = null
        )
    }

    /**
     * The click lambda captures result and sends ShowArticle with its articleUrl each time the
     * button is tapped.
     */
    private fun createButtonCell(
        result: ApplicantServiceResult.InterviewPracticeInfo,
        listenerModel: ButtonClickHandler
    ): BaseCell {
        return InterviewTheoryCell(
            mainButtonModel = ButtonModel.Params(
                style = ButtonStyle.defaultStyle(),
                text = resourceSource.getString(StringIds.articleButton)
            ),
            mainButtonClickListener = { listenerModel.onButtonClick(ApplicantServiceAction.ShowArticle(result.articleUrl)) }
        )
    }

    /**
     * isEnabled follows practiceIsAvailable even for finished orders. The let produces a lambda
     * only when a request exists, so the listener is null exactly when the slot text is null.
     */
    private fun createApplicantServiceOrderInterviewPracticeCell(
        request: ApplicantServiceRequest?,
        result: ApplicantServiceResult.InterviewPracticeInfo,
        status: ApplicantServiceOrderStatus,
        listenerModel: ButtonClickHandler
    ): BaseCell = InterviewPracticeCell(
        slotInfoText = formatContactInfo(request),
        practiceDescription = resourceSource.getString(getActionTextRes(status, result.practiceIsAvailable)),
        isEnabled = result.practiceIsAvailable,
        slotInfoClickListener = request?.let { { listenerModel.onButtonClick(ApplicantServiceAction.Edit(it)) } }
    )

    /**
     * A null request gives null. Otherwise non-null date, phone and email parts are joined with ",
     * ". For example, a formatted date "D", a blank phone and the email "e" give "D, e". If every
     * part drops out, the result is an empty string, not null.
     */
    private fun formatContactInfo(request: ApplicantServiceRequest?): String? =
        request
            ?.let {
                listOfNotNull(
                    slotDateUiConverter.formatSlotDate(it.date),
                    it.phone.ifBlank { null },
                    it.email.ifBlank { null }
                ).joinToString()
            }


    /**
     * The finished statuses win over availability. For example, WAITING_FOR_CALL with false gives
     * practiceUnavailableAction, while WORK_DONE with false gives statusDone.
     */
    private fun getActionTextRes(
        status: ApplicantServiceOrderStatus,
        practiceIsAvailable: Boolean
    ) = if (status == WORK_DONE || status == CLOSED) {
        StringIds.statusDone
    } else {
        if (practiceIsAvailable) StringIds.practiceAvailableAction else StringIds.practiceUnavailableAction
    }

    /**
     * Finished orders reuse the done-status string as the title.
     */
    private fun getTitleRes(status: ApplicantServiceOrderStatus): Int =
        when (status) {
            CLOSED, WORK_DONE -> StringIds.statusDone
            else -> StringIds.practiceTitle
        }

    /**
     * toUiState passes only WAITING_FOR_CALL or WORK_DONE, so the progress count comes out as 2 or
     * 3.
     */
    private fun getBadgeType(status: ApplicantServiceOrderStatus): Int? =
        when (status) {
            CLOSED -> null
            WORK_DONE -> 3
            else -> 2
        }
}
