/*
 * Filter kinds of an auto-response; each analytics label is the constant's name.
 */
package ru.hh.applicant.feature.negotiation.auto_response.domain.model

enum class AutoResponseFiltersType {
    DISTRICT,
    INDUSTRY,
    EXPERIENCE,
    SALARY,
    ONLY_WITH_SALARY,
    ;

    fun getAnalyticsLabel() = this.name
}
