package ru.hh.applicant.core.ui.vacancy_card.analytics

import android.util.Log
import toothpick.InjectConstructor

/**
 * Events of a vacancy card: its brand cover shown, its skills-match info clicked. Each carries the
 * vacancy and the hhtm label of the screen that shows the card.
 */
@InjectConstructor
class VacancyCardAnalytics {

    fun trackBrandCoverShown(vacancyId: String, position: Int, hhtmSource: String) =
        send("vacancy_brand_cover_shown", hhtmSource, mapOf("vacancyId" to vacancyId, "position" to position.toString()))

    fun trackSkillsInfoClick(vacancyId: String, percentageString: String, hhtmSource: String) =
        send("vacancy_skills_match_click", hhtmSource, mapOf("vacancyId" to vacancyId, "percentage" to percentageString))

    private fun send(eventName: String, hhtmSource: String, params: Map<String, String>) {
        Log.i(TAG, "$eventName hhtmSource=$hhtmSource $params")
    }

    private companion object {
        const val TAG = "VacancyCardAnalytics"
    }
}
