package analytics

import org.junit.rules.ExternalResource
import ru.hh.shared.core.analytics.internal.AnalyticsLogger

/** Test helper: a rule that records what the app hands the analytics client while a test runs. */
class SentAnalytics : ExternalResource() {

    val sent = mutableListOf<Map<String, Any?>>()

    override fun before() {
        AnalyticsContext.setClient(object : AnalyticsClient {
            override fun log(type: AnalyticsLogger.Type, data: Map<String, Any?>) {
                sent += data
            }
        })
    }

    override fun after() {
        AnalyticsContext.clearCurrentScreen()
    }
}
