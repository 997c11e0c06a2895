package ru.hh.applicant.core.model.vacancy

import java.io.Serializable
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.model.request.RequestDataModel

/**
 * What the vacancy screen opens with: the vacancy by its URL or, without one, by its id, the analytics
 * labels of where it was opened from, the ad context of the first load and the request the vacancy came with.
 */
data class VacancyParams(
    val vacancyId: String,
    val vacancyUrl: String = "",
    val vacancyName: String = "",
    val notifyAutoSearch: Boolean = false,
    val hhtmLabel: HhtmLabel,
    val hhtmFromLabel: String? = null,
    val advContext: String? = null,
    val requestDataModel: RequestDataModel,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
