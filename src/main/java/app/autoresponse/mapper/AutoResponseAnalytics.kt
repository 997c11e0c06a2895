/*
 * Maps auto-response data to analytics values. A submit error becomes a form error under the
 * auto-response context. Main-button params pick a widget type and a resume id. A nullable flag
 * becomes a status string.
 */
package app.autoresponse.mapper

import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.negotiation.auto_response.analytics.AutoResponseWidgetType
import ru.hh.applicant.feature.negotiation.auto_response.domain.model.AutoResponseResumeAction
import ru.hh.applicant.feature.negotiation.auto_response.presentation.bs_about_auto_response.AboutAutoResponseMainButtonParams
import ru.hh.shared.core.analytics.api.model.FormSubmitError
import ru.hh.shared.core.network.network_source.exception.BadRequestException
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException

/**
 * Known network errors get fixed names. Any other error is named by the simple name of its runtime
 * class, so an IllegalStateException gives "IllegalStateException".
 */
fun toFormSubmitError(error: Throwable): FormSubmitError = FormSubmitError(
    hhContext = HhtmContext.AUTO_RESPONSE.hhLabel,
    type = when (error) {
        is BadRequestException -> "BadArgument"
        is NoInternetConnectionException -> "NoInternetConnection"
        else -> error::class.java.simpleName
    }
)

fun AboutAutoResponseMainButtonParams.toWidgetType(): AutoResponseWidgetType = when (this) {
    is AboutAutoResponseMainButtonParams.EnableAutoResponse -> AutoResponseWidgetType.ENABLE_AUTO_RESPONSE
    is AboutAutoResponseMainButtonParams.ResumeAction -> when (action) {
        is AutoResponseResumeAction.Complete -> AutoResponseWidgetType.COMPLETE_RESUME
        is AutoResponseResumeAction.FixModeratorNotes -> AutoResponseWidgetType.FIX_RESUME
        is AutoResponseResumeAction.CreateNew -> AutoResponseWidgetType.CREATE_RESUME
    }
    is AboutAutoResponseMainButtonParams.None -> AutoResponseWidgetType.OPEN_INFORMATION
}

/**
 * The passed id is used only for EnableAutoResponse. Complete and FixModeratorNotes take the id
 * from their action, while CreateNew and None give null.
 */
fun AboutAutoResponseMainButtonParams.getSelectedResumeId(selectedResumeId: String?): String? = when (this) {
    is AboutAutoResponseMainButtonParams.EnableAutoResponse -> selectedResumeId
    is AboutAutoResponseMainButtonParams.ResumeAction -> when (action) {
        is AutoResponseResumeAction.Complete -> action.id
        is AutoResponseResumeAction.FixModeratorNotes -> action.id
        is AutoResponseResumeAction.CreateNew -> null
    }
    is AboutAutoResponseMainButtonParams.None -> null
}

/**
 * This is a three-way mapping: null is reported apart from false, so an absent value never reads
 * as switched off.
 */
fun Boolean?.toAnalyticsStatus(): String = when (this) {
    null -> "no_auto_response"
    true -> "auto_response_on"
    false -> "auto_response_off"
}
