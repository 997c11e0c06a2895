/*
 * Carries a vacancy card's id, links, name and request context for click handling; the last five
 * fields default to false or null when omitted.
 */
package ru.hh.shared.core.vacancy.card.ui.model.card

import ru.hh.shared.core.model.request.RequestDataModel

data class VacancyCardClickData(
    val vacancyId: String,
    val vacancyUrl: String,
    val vacancyName: String,
    val responseUrl: String?,
    val advContext: String?,
    val requestDataModel: RequestDataModel,
    val hasBrandedCover: Boolean = false,
    val position: Int? = null,
    val hhtmLabel: String? = null,
    val hhtmFromLabel: String? = null,
    val sourceLabel: String? = null
)
