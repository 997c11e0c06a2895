/*
 * Sends screen analytics for the auto-update renewal dialog by reporting each user action as one
 * event under PAGE_ID.
 */
package ru.hh.applicant.feature.elvivo.dialogs.auto_update.analytics

import ru.hh.shared.core.analytics.api.model.ScreenAnalytics

import toothpick.InjectConstructor

private const val PAGE_ID = "beldelia_resume_renewal_main"

@InjectConstructor
class AutoUpdateResumeBeldeLiaAnalytics : ScreenAnalytics(PAGE_ID) {

    /**
     * The map has a single "type" key, so trackActivate sends mapOf("type" to "activate").
     */
    private fun trackAction(action: String) = sendEvent(PAGE_ID, mapOf("type" to action))

    fun trackActivate() = trackAction(action = "activate")

    fun trackClose() = trackAction(action = "close")
}
