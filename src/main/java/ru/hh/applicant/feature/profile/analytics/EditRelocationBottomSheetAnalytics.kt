package ru.hh.applicant.feature.profile.analytics

import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import toothpick.InjectConstructor

@InjectConstructor
class EditRelocationBottomSheetAnalytics : ScreenAnalytics(HhtmContext.PROFILE) {

    /**
     * The relocation as it is saved: its kind and its regions' names, joined with commas.
     */
    fun trackSaveClick(relocationType: String, areaNames: List<String>) {
        trackEvent(EVENT_SAVE_CLICK, mapOf(PARAM_TYPE to relocationType, PARAM_AREAS to areaNames.joinToString(",")))
    }

    private companion object {
        const val EVENT_SAVE_CLICK = "relocation_save_click"
        const val PARAM_TYPE = "relocationType"
        const val PARAM_AREAS = "areas"
    }
}
