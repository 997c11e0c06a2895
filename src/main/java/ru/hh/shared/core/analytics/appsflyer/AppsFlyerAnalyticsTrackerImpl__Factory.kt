/*
 * Toothpick factory for AppsFlyerAnalyticsTrackerImpl. It pulls the application context, analytics
 * logger, platform services, deep link receiver, AppsFlyer config and build info from the given
 * scope and passes them in constructor order. Because the tracker's constructor starts the SDK
 * when a dev key is set, each createInstance call can run SDK setup. All annotation flags are
 * false.
 */
package ru.hh.shared.core.analytics.appsflyer

import android.content.Context
import app.analytics.appsflyer.AppsFlyerConfig
import ru.hh.shared.core.data_source.system_info.build_info.BuildInfo
import ru.hh.shared.core.analytics.appsflyer.deeplink.ExtendedDeferredDeepLinkReceiver
import ru.hh.shared.core.analytics.internal.AnalyticsLogger
import ru.hh.shared.core.platform_services.common.PlatformServices
import toothpick.Factory
import toothpick.Scope

class AppsFlyerAnalyticsTrackerImpl__Factory : Factory<AppsFlyerAnalyticsTrackerImpl> {
    override fun createInstance(scope: Scope): AppsFlyerAnalyticsTrackerImpl {
        val scope = getTargetScope(scope)
        val param1 = scope.getInstance(Context::class.java)
        val param2 = scope.getInstance(AnalyticsLogger::class.java)
        val param3 = scope.getInstance(PlatformServices::class.java)
        val param4 = scope.getInstance(ExtendedDeferredDeepLinkReceiver::class.java)
        val param5 = scope.getInstance(AppsFlyerConfig::class.java)
        val param6 = scope.getInstance(BuildInfo::class.java)
        // The argument order must match the constructor; the last two are used only by the
        // tracker's lazy setup and are not kept as properties.
        return AppsFlyerAnalyticsTrackerImpl(param1, param2, param3, param4, param5, param6)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return java.lang.Boolean.FALSE
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return java.lang.Boolean.FALSE
    }

    override fun hasScopeAnnotation(): Boolean {
        return java.lang.Boolean.FALSE
    }

    override fun hasSingletonAnnotation(): Boolean {
        return java.lang.Boolean.FALSE
    }

    override fun hasReleasableAnnotation(): Boolean {
        return java.lang.Boolean.FALSE
    }
}
