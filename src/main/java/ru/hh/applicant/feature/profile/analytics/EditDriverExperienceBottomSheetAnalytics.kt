package ru.hh.applicant.feature.profile.analytics

import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import toothpick.InjectConstructor

@InjectConstructor
class EditDriverExperienceBottomSheetAnalytics : ScreenAnalytics(HhtmContext.PROFILE) {

    /**
     * The driving experience as it is saved: the vehicle and the licence categories, joined with commas.
     */
    fun trackSaveClick(hasVehicle: Boolean, driverLicenses: List<String>) {
        trackEvent(EVENT_SAVE_CLICK, mapOf(PARAM_VEHICLE to hasVehicle.toString(), PARAM_LICENSES to driverLicenses.joinToString(",")))
    }

    private companion object {
        const val EVENT_SAVE_CLICK = "driver_experience_save_click"
        const val PARAM_VEHICLE = "hasVehicle"
        const val PARAM_LICENSES = "driverLicenses"
    }
}
