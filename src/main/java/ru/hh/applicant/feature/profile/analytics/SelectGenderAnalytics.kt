/*
 * Reports the gender chosen on the gender selection screen as a form submit named "select" under
 * its own hhtm context. The id and the display name go under list-style keys, although only one
 * value is ever sent.
 */
package ru.hh.applicant.feature.profile.analytics

import androidx.compose.runtime.Stable
import maps.mapOfNotNull
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import toothpick.InjectConstructor

@InjectConstructor
@Stable
class SelectGenderAnalytics : ScreenAnalytics(hhtmSource = HhtmContext.PROFILE_COMMON_GENDER_SELECT) {

    fun sendGenderSelectEvent(genderId: String, genderName: String) {
        sendFormSubmit(
            eventName = EVENT_GENDER_SELECT,
            additionalParams = mapOfNotNull(
                "selectedIdList" to genderId,
                "selectedValueList" to genderName,
            ),
        )
    }

    companion object {
        private const val EVENT_GENDER_SELECT = "select"
    }
}
