package screenanalytics

import ru.hh.shared.core.analytics.api.model.ScreenAnalytics

/**
 * Makes the analytics of a screen when the screen opens; null when the screen sends none.
 */
fun interface ScreenAnalyticsFactory {

    fun create(): ScreenAnalytics?
}
