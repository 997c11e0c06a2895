/*
 * Sends analytics for the colour-theme selection screen, reporting when the screen is shown and
 * which theme the user chose.
 */
package app.analytics.theme

import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.core.ui.design_system.theme_storage.model.AppTheme

class ThemeSelectAnalytics : ScreenAnalytics(HhtmContext.COLOR_THEME_SELECT) {
    fun trackThemeSelect(followSystemMode: Boolean, appTheme: AppTheme?) {
        // Follow-system wins over appTheme, so (true, DARK) logs system_theme; a null theme with
        // follow-system off sends empty text.
        val eventText: String = when {
            followSystemMode -> {
                "system_theme"
            }
            appTheme == AppTheme.DARK -> {
                "dark_theme"
            }
            appTheme == AppTheme.LIGHT -> {
                "light_theme"
            }
            else -> ""
        }
        trackEvent(eventText)
    }

    fun trackView() {
        trackScreenShown()
    }
}
