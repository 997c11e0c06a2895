package ru.hh.shared.feature.language_switch.presentation.suggest_dialog

import analytics.AnalyticsContext
import analytics.AnalyticsEvent
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.feature.language_switch.data.LanguageChangeAnalyticsRepository
import toothpick.InjectConstructor

@InjectConstructor
class LanguageSuggestDialogAnalytics(private val languageChangeAnalyticsRepository: LanguageChangeAnalyticsRepository) : ScreenAnalytics("language_suggest_dialog") {
  fun trackButtonClick() {
    // Only the switch click goes through the repository. Close and leave events call
    // AnalyticsContext directly.
    languageChangeAnalyticsRepository.sendEvent(
      AnalyticsEvent(
        "button_click",
        buildMap {
          put("buttonName", "language_switch")
          put("hhtmSource", screenInfo.hhLabel)
          put("hhtmFrom", AnalyticsContext.getHhtmFrom())
        }
      )
    )
  }

  fun trackCloseDialog() {
    AnalyticsContext.trackEvent("close_language_change", screenInfo.hhLabel)
  }

  fun trackLanguageLeave() {
    AnalyticsContext.trackEvent("language_leave", screenInfo.hhLabel)
  }
}
