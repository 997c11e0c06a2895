package analytics

import ru.hh.shared.core.analytics.internal.AnalyticsLogger
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The analytics client the application hands to [AnalyticsContext]: events go to the log.
 */
class AnalyticsModule : Module() {
    init {
        bind<AnalyticsClient>().toClass<AnalyticsLogger>().singleton()
    }
}
