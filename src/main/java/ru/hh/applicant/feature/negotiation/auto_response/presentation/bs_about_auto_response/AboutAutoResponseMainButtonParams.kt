/*
 * Selects the main button variant: none, enabling auto response, or an action on a resume carried
 * as AutoResponseResumeAction; it is Parcelable, so the choice can be stored in a Bundle.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.bs_about_auto_response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.negotiation.auto_response.domain.model.AutoResponseResumeAction

sealed interface AboutAutoResponseMainButtonParams : Parcelable {
    @Parcelize
    data object None : AboutAutoResponseMainButtonParams

    @Parcelize
    data object EnableAutoResponse : AboutAutoResponseMainButtonParams

    @Parcelize
    data class ResumeAction(
        val action: AutoResponseResumeAction,
    ) : AboutAutoResponseMainButtonParams
}
