package ru.hh.applicant.core.model.vacancy

import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.dictionaries.domain.model.VacancyType
import ru.hh.shared.core.model.request.RequestDataModel

/**
 * What a response to a vacancy starts from: the vacancy, where its response goes, and the screen
 * it was started on; the question asked with it, and whether it goes without a letter ([hiddenResponse]);
 * whether it was started from recommendations, and on a recommended vacancy.
 */
data class VacancyDataForRespond(
    val vacancyId: String,
    val vacancyType: VacancyType?,
    val responseUrl: String?,
    val advContext: String?,
    val hhtmLabel: HhtmLabel,
    val canShowConfetti: Boolean = true,
    val vacancyQuestion: VacancyQuickQuestion? = null,
    val vacancyUrl: String,
    val vacancyName: String?,
    val immediateRedirectVacancyId: String?,
    val immediateRedirectUrl: String?,
    val requestDataModel: RequestDataModel,
    val hiddenResponse: Boolean = false,
    val isFromRecommendations: Boolean = false,
    val isFromRecommendedVacancy: Boolean = false,
)
