/*
 * Chooses the SMS code receiver for dependency injection: get() returns the Google receiver when
 * PlatformServices reports GOOGLE available, otherwise the fallback receiver.
 */
package ru.hh.shared.core.platform_services.integration.auth

import javax.inject.Provider

import smsauth.SmsCodeReceiver

import ru.hh.shared.core.platform_services.common.PlatformServices
import ru.hh.shared.core.platform_services.fallback.auth.FallbackSmsBroadcastReceiver
import ru.hh.shared.core.platform_services.gms.auth.GoogleSmsBroadcastReceiver

import toothpick.InjectConstructor

@InjectConstructor
class SmsCodeReceiverProvider(
    private val googleSmsBroadcastReceiver: GoogleSmsBroadcastReceiver,
    private val fallbackSmsBroadcastReceiver: FallbackSmsBroadcastReceiver,
    private val platformServices: PlatformServices,
) : Provider<SmsCodeReceiver> {
    /**
     * The check runs on every call and nothing is cached, so two calls can return different
     * receivers if availability changes between them.
     */
    override fun get(): SmsCodeReceiver =
        if (platformServices.isAvailable(PlatformServices.Type.GOOGLE)) googleSmsBroadcastReceiver else fallbackSmsBroadcastReceiver
}
