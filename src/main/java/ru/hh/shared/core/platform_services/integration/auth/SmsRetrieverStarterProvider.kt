/*
 * Picks which SMS retriever starter is injected: the Google starter when PlatformServices reports
 * GOOGLE available, the fallback starter otherwise.
 */
package ru.hh.shared.core.platform_services.integration.auth

import javax.inject.Provider

import smsauth.SmsRetrieverStarter

import ru.hh.shared.core.platform_services.common.PlatformServices
import ru.hh.shared.core.platform_services.fallback.auth.FallbackSmsRetrieverStarter
import ru.hh.shared.core.platform_services.gms.auth.GoogleSmsRetrieverStarter

import toothpick.InjectConstructor

@InjectConstructor
class SmsRetrieverStarterProvider(
    private val googleSmsRetrieverStarter: GoogleSmsRetrieverStarter,
    private val fallbackSmsRetrieverStarter: FallbackSmsRetrieverStarter,
    private val platformServices: PlatformServices,
) : Provider<SmsRetrieverStarter> {
    /**
     * Both starters are injected up front even though only one is returned, and availability is
     * rechecked on each call rather than stored.
     */
    override fun get(): SmsRetrieverStarter =
        if (platformServices.isAvailable(PlatformServices.Type.GOOGLE)) googleSmsRetrieverStarter else fallbackSmsRetrieverStarter
}
