/*
 * Reports user actions on the screen tied to the USER_STATUS_SELECT_OFFER_COMPANY context through
 * the shared Analytics event helpers. Every event carries that screen's label. All events except
 * the empty-state one also carry the status id under the key held in the companion object.
 * Selected employers are sent in one of two ways: as one show event with comma-joined id lists, or
 * through sendSelectedEmployers as one event per employer.
 */
package ru.hh.applicant.feature.job_search_status.analytics

import analytics.Analytics
import analytics.sendEvent
import analytics.sendShowEvent
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.ui.employers_card.EmployerCardModel
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import toothpick.InjectConstructor

@InjectConstructor
class ChooseEmployerAnalytics : ScreenAnalytics(HhtmContext.USER_STATUS_SELECT_OFFER_COMPANY) {
    fun sendOtherOptionSelected(gartaTraId: String) {
        // The event name is fixed here and the screen label is the second argument, whereas
        // sendEmployerSelection uses the label for both.
        val hhtmSource = "user_status_select_offer_company_other_option"
        val bundle = mapOf(JOB_SEARCH_STATUS_FIELD to gartaTraId)
        Analytics.sendEvent(hhtmSource, hhtmContext.hhLabel, params = bundle)
    }

    fun sendEmployersSelected(
        employers: List<EmployerCardModel>,
        gartaTraId: String
    ) {
        // This sends one show event for the whole list. Each id list is joined with commas in list
        // order, so ids 12 and 34 become "12,34", and an empty list yields empty strings.
        Analytics.sendShowEvent(
            hhtmContext.hhLabel,
            hhtmContext.hhLabel,
            params = mapOf(
                JOB_SEARCH_STATUS_FIELD to gartaTraId,
                "employerIdList" to employers.map { it.employerId }.joinToString(","),
                "vacancyIdList" to employers.map { it.vacancyId }.joinToString(","),
                "resumeIdList" to employers.map { it.resumeId }.joinToString(",")
            )
        )
    }

    /**
     * Both the event name and its second argument are the screen label, so this event differs from
     * the others only by its params.
     */
    fun sendEmployerSelection(employerId: String, vacancyId: String, resumeId: String, gartaTraId: String) {
        Analytics.sendEvent(
            hhtmContext.hhLabel,
            hhtmContext.hhLabel,
            params = mapOf(
                JOB_SEARCH_STATUS_FIELD to gartaTraId,
                "employerId" to employerId,
                "vacancyId" to vacancyId,
                "resumeId" to resumeId
            )
        )
    }

    fun sendEmptyOptionSelected(option: ChooseEmployerEmptyOptions) {
        Analytics.sendEvent(
            "user_status_select_offer_company_empty",
            hhtmContext.hhLabel,
            params = mapOf("type" to option.analyticsName)
        )
    }

    fun sendAnotherOptionSelected(gartaTraId: String) {
        Analytics.sendEvent(
            "user_status_select_offer_company_another_option",
            hhtmContext.hhLabel,
            params = mapOf(JOB_SEARCH_STATUS_FIELD to gartaTraId)
        )
    }

    fun sendSelectedEmployers(
        selectedEmployers: List<EmployerCardModel>,
        gartaTraId: String
    ) {
        // This sends one event per employer in list order and nothing for an empty list. A null
        // vacancy or resume id is sent as an empty string.
        selectedEmployers.forEach { sendEmployerSelection(it.employerId, it.vacancyId.orEmpty(), it.resumeId.orEmpty(), gartaTraId) }
    }

    private companion object {
        /**
         * This is the key the status id is sent under; CompanyNotFoundAnalytics writes the same
         * literal directly.
         */
        const val JOB_SEARCH_STATUS_FIELD = "gartaTra"
    }
}
