/*
 * Builds the list of push token sources to use, with one entry per available platform service, and
 * falls back to a single default source when none is available. The list is rebuilt on every get()
 * call.
 */
package ru.hh.shared.core.platform_services.integration.push

import ru.hh.shared.core.platform_services.common.push.PushTokenSource
import ru.hh.shared.core.platform_services.common.push.PushTokenSourcesProvider

import ru.hh.shared.core.platform_services.common.PlatformServices
import ru.hh.shared.core.platform_services.fallback.push.FallbackPushTokenSource
import ru.hh.shared.core.platform_services.gms.push.FirebasePushTokenSource
import ru.hh.shared.core.platform_services.rustore.push.RuStorePushTokenSource

import toothpick.InjectConstructor

@InjectConstructor
class PushTokenSourcesProviderImpl(
    private val firebasePushTokenSource: FirebasePushTokenSource,
    private val ruStorePushTokenSource: RuStorePushTokenSource,
    private val fallbackPushTokenSource: FallbackPushTokenSource,
    private val platformServices: PlatformServices,
) : PushTokenSourcesProvider {
    /**
     * The order is fixed, Firebase first and then RuStore: with GOOGLE and RUSTORE both available
     * the result is [firebase, ruStore], and with neither it is [fallback], so the list is never
     * empty.
     */
    override fun get(): List<PushTokenSource> = ArrayList<PushTokenSource>().apply {
        if (platformServices.isAvailable(PlatformServices.Type.GOOGLE)) {
            add(firebasePushTokenSource)
        }

        if (platformServices.isAvailable(PlatformServices.Type.RUSTORE)) {
            add(ruStorePushTokenSource)
        }

        // No platform source available, use the fallback one
        if (isEmpty()) {
            add(fallbackPushTokenSource)
        }
    }
}
