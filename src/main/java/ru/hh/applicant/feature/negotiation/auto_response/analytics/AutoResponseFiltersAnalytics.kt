/*
 * Turns each filter edit and each save result into an analytics event under the auto-response
 * context. All edits go through one private sender as the event auto_response_filters_change, with
 * a filter key plus old, new, id or name values. Saves send a success or an error event, and their
 * parameters leave out any null input.
 */
package ru.hh.applicant.feature.negotiation.auto_response.analytics

import analytics.AnalyticsContext
import analytics.sendEvent
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.view_model.AutoResponseFiltersState
import ru.hh.shared.core.dictionaries.domain.model.Industry
import ru.hh.shared.core.model.district.District

/**
 * Reports the changes of an auto-response rule's filters on their screen and the outcome of saving them.
 */
class AutoResponseFiltersAnalytics {

    /** The filters screen was shown, with [extraData]. */
    fun sendScreenShown(extraData: Map<String, Any?>) {
        // Every value is turned into text, so a null value is sent as the string null.
        AnalyticsContext.sendEvent(
            "auto_response_filters_screen_shown",
            HhtmContext.AUTO_RESPONSE.hhLabel,
            extraData.mapValues { (_, value) -> value.toString() },
        )
    }

    fun sendFiltersSubmitSuccess(isEnabled: Boolean?, filtersJson: String?, autoResponseId: String?) {
        AnalyticsContext.sendEvent(
            "auto_response_filters_submit_success",
            HhtmContext.AUTO_RESPONSE.hhLabel,
            filtersParams(isEnabled, filtersJson, autoResponseId)
        )
    }

    /**
     * The error entry is added after the filter parameters, as the throwable's toString.
     */
    fun sendFiltersSubmitError(isEnabled: Boolean?, filtersJson: String?, autoResponseId: String?, error: Throwable) {
        AnalyticsContext.sendEvent(
            "auto_response_filters_submit_error",
            HhtmContext.AUTO_RESPONSE.hhLabel,
            filtersParams(isEnabled, filtersJson, autoResponseId) + ("error" to error.toString())
        )
    }

    /**
     * The old value is read from filters, so the caller must pass the state from before the edit;
     * passed afterwards, old would equal new.
     */
    fun onSalaryChanged(filters: AutoResponseFiltersState, salary: String) =
        sendChange("salary", "old" to filters.salary.salary, "new" to salary)

    fun onCurrencyChanged(filters: AutoResponseFiltersState, currency: String) =
        sendChange("currency", "old" to filters.salary.currency, "new" to currency)

    fun onOnlyWithSalaryToggled(onlyWithSalary: Boolean) = sendChange("only_with_salary", "new" to onlyWithSalary.toString())

    /**
     * Sends the whole new list of district ids joined by commas, for example 12,34, rather than
     * only what changed.
     */
    fun onDistrictsChanged(districts: List<District>) = sendChange("districts", "new" to districts.joinToString(",") { it.id })

    fun onDistrictRemoved(districtId: String) = sendChange("district_removed", "id" to districtId)

    fun onIndustriesChanged(industries: List<Industry>) = sendChange("industries", "new" to industries.joinToString(",") { it.id })

    /** [industries] are those before the removal, so the removed one's name is still found there. */
    fun onIndustryRemoved(industries: List<Industry>, industryId: String) =
        sendChange("industry_removed", "id" to industryId, "name" to industries.firstOrNull { it.id == industryId }?.name.orEmpty())

    fun onExperienceChanged(filters: AutoResponseFiltersState, experienceId: String) =
        sendChange("experience", "old" to filters.experienceId, "new" to experienceId)

    /**
     * The filter name is placed first in the map, so a param with the key filter would replace it.
     */
    private fun sendChange(filter: String, vararg params: Pair<String, String>) {
        AnalyticsContext.sendEvent("auto_response_filters_change", HhtmContext.AUTO_RESPONSE.hhLabel, mapOf("filter" to filter, *params))
    }

    /**
     * Each null argument is dropped: isEnabled true, filters null and id 42 give isEnabled to true
     * and autoResponseId to 42, with no filters key.
     */
    private fun filtersParams(isEnabled: Boolean?, filtersJson: String?, autoResponseId: String?) =
        listOfNotNull(
            isEnabled?.let { "isEnabled" to it.toString() },
            filtersJson?.let { "filters" to it },
            autoResponseId?.let { "autoResponseId" to it },
        ).toMap()
}
