/*
 * Wires the AppsFlyer analytics and deferred deep link types into Toothpick dependency injection.
 * The config and the tracker interface come from provider classes. The tracker implementation, its
 * stub, the deep link processor and the receiver are bound as singletons, so each resolves to one
 * instance per scope.
 */
package app.analytics.appsflyer

import ru.hh.shared.core.analytics.appsflyer.AppsFlyerAnalyticsTracker
import ru.hh.shared.core.analytics.appsflyer.AppsFlyerAnalyticsTrackerImpl
import ru.hh.shared.core.analytics.appsflyer.AppsFlyerAnalyticsTrackerStub
import ru.hh.shared.core.analytics.appsflyer.deeplink.DeferredDeepLinkProcessor
import ru.hh.shared.core.analytics.appsflyer.deeplink.ExtendedDeferredDeepLinkReceiver
import ru.hh.shared.core.analytics.appsflyer.di.AppsFlyerConfigProvider
import ru.hh.shared.core.analytics.appsflyer.di.AppsFlyerTrackerProvider
import toothpick.config.Module
import toothpick.ktp.binding.bind

class AppsFlyerModule : Module() {
    init {
        // With providesSingleton, the config that the provider builds is created once and reused
        // for later injections.
        bind<AppsFlyerConfig>()
            .toProvider(AppsFlyerConfigProvider::class)
            .providesSingleton()
        // This binding is not marked singleton, so it does not cache the tracker that the provider
        // returns.
        bind<AppsFlyerAnalyticsTracker>().toProvider(AppsFlyerTrackerProvider::class)
        bind<AppsFlyerAnalyticsTrackerImpl>().singleton()
        bind<AppsFlyerAnalyticsTrackerStub>().singleton()
        bind<DeferredDeepLinkProcessor>().singleton()
        bind<ExtendedDeferredDeepLinkReceiver>().singleton()
    }
}
