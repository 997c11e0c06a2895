/*
 * Sends analytics for the language suggestion dialog, tagged with the LANGUAGE_SUGGEST_DIALOG
 * context passed to ScreenAnalytics. Button clicks go through LanguageChangeAnalyticsRepository
 * with a parameter map. Close and leave events go through AnalyticsContext with only the event
 * name and source label.
 */
package ru.hh.shared.feature.language_switch.presentation.suggest_dialog

import analytics.AnalyticsContext
import analytics.AnalyticsEvent
import analytics.sendEvent
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.feature.language_switch.data.LanguageChangeAnalyticsRepository
import toothpick.InjectConstructor

@InjectConstructor
class LanguageSuggestDialogAnalytics(private val languageChangeAnalyticsRepository: LanguageChangeAnalyticsRepository) : ScreenAnalytics(HhtmContext.LANGUAGE_SUGGEST_DIALOG) {
  fun trackButtonClick() {
    languageChangeAnalyticsRepository.sendEvent(
      AnalyticsEvent(
        "button_click",
        buildMap {
          put("buttonName", "language_switch")
          put("hhtmSource", hhtmSource.hhLabel)
          // hhtmSource comes from the ScreenAnalytics base, while hhtmFrom is read from
          // AnalyticsContext when the click is tracked.
          put("hhtmFrom", AnalyticsContext.getCurrentHhLabel())
        }
      )
    )
  }

  fun trackCloseDialog() {
    AnalyticsContext.sendEvent("close_language_change", hhtmSource.hhLabel)
  }

  fun trackLanguageLeave() {
    AnalyticsContext.sendEvent("language_leave", hhtmSource.hhLabel)
  }
}
