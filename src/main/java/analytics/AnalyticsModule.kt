package analytics

import ru.hh.shared.core.analytics.internal.AnalyticsLogger
import ru.hh.shared.core.analytics.internal.InternalAnalyticsApi
import ru.hh.shared.core.analytics.internal.InternalAnalyticsApiProvider
import ru.hh.shared.core.analytics.internal.interactor.InternalAnalyticsTracker
import ru.hh.shared.core.analytics.internal.interactor.InternalAnalyticsTrackerImpl
import ru.hh.shared.core.analytics.internal.repository.InternalAnalyticsRepository
import ru.hh.shared.core.analytics.internal.repository.InternalAnalyticsRepositoryImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The analytics client the application hands to [AnalyticsContext]: events go to the log; the internal analytics
 * tracker sends events to the server.
 */
class AnalyticsModule : Module() {
    init {
        bind<AnalyticsClient>().toClass<AnalyticsLogger>().singleton()
        bind<InternalAnalyticsApi>().toProvider(InternalAnalyticsApiProvider::class).providesSingleton()
        bind<InternalAnalyticsRepository>().toClass<InternalAnalyticsRepositoryImpl>().singleton()
        bind<InternalAnalyticsTracker>().toClass<InternalAnalyticsTrackerImpl>().singleton()
    }
}
