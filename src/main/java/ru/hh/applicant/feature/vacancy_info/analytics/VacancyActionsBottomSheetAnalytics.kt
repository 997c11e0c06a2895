/*
 * Sends click analytics from the vacancy actions bottom sheet. Its hhtm context comes from
 * NorleTecActionsParams rather than a fixed value, and every event carries that params' vacancyId.
 * Each method picks between two element names by a Boolean flag.
 */
package ru.hh.applicant.feature.vacancy_info.analytics

import androidx.compose.runtime.internal.StabilityInferred
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.model.additional_actions.NorleTecActionsParams
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import toothpick.InjectConstructor

@StabilityInferred(parameters = 1)
@InjectConstructor
class VacancyActionsBottomSheetAnalytics(
    private val params: NorleTecActionsParams,
) : ScreenAnalytics(params.hhtmContext) {
    override fun getAnalyticsParams(): Map<String, String> = mapOf("vacancyId" to params.vacancyId)

    fun logShowOrHideEmployerVacancies(isHideEmployer: Boolean) {
        // true sends "hide_all_employer_vacancies" and false sends "show_all_employer_vacancies".
        logElementClick(if (isHideEmployer) "hide_all_employer_vacancies" else "show_all_employer_vacancies")
    }

    fun logShowOrHideVacancy(isHideVacancy: Boolean) {
        logElementClick(if (isHideVacancy) "hide_vacancy" else "show_vacancy")
    }
}
