/*
 * Sends push subscribe and unsubscribe requests through PushApi. subscribe reads the device id,
 * maps the token type to a platform string, adds an anonymous token only for logged-out users, and
 * passes the token from PushTokenHolder. unsubscribe forwards just the token. The Completable
 * comes straight from the api, so the caller decides when and where it runs.
 */
package ru.hh.shared.core.push.token.repository.subscription

import io.reactivex.Completable
import ru.hh.shared.core.model.ApiConstants
import logging.Logger
import pushauth.PushAuthSource
import ru.hh.shared.core.data_source.data.device.DeviceInfoService
import ru.hh.shared.core.model.push.PushTokenType
import ru.hh.shared.core.push.token.PushTokenHolder
import ru.hh.shared.core.push.token.network.PushApi
import toothpick.InjectConstructor

@InjectConstructor
class PushSubscriptionRepositoryImpl(
    private val deviceInfoService: DeviceInfoService,
    private val authSource: PushAuthSource,
    private val api: PushApi,
    private val apiConstants: ApiConstants,
    private val pushDeveloperModeSource: PushTokenHolder
) : PushSubscriptionRepository {

    /**
     * This is a getter, so login state is checked on every read rather than once at construction.
     * A logged-in user sends null.
     */
    private val anonymousToken: String?
        get() = if (!authSource.isLoggedIn()) apiConstants.anonymousToken else null

    /**
     * The when has no else branch, so it must cover every PushTokenType. A new type will not
     * compile until it gets a platform string here.
     */
    private fun getPlatformName(type: PushTokenType) = when (type) {
        PushTokenType.Google -> ANDROID_PLATFORM
        PushTokenType.Huawei -> HUAWEI_PLATFORM
        PushTokenType.RuStore -> RU_STORE_PLATFORM
    }

    override fun subscribe(token: String, tokenType: PushTokenType): Completable {
        // The device id and anonymous token are read when subscribe is called, not when the
        // returned Completable is subscribed.
        val deviceId = deviceInfoService.getDeviceId()
        Logger.tag(LOG_TAG).info("Push registration_id: ${token}")
        // The arguments are positional and must match pushSubscribe's parameter order. For
        // example, a Huawei token while logged out sends "huawei_android" with
        // apiConstants.anonymousToken.
        return api.pushSubscribe(token, getPlatformName(tokenType), deviceId, anonymousToken, pushDeveloperModeSource.getToken())
    }

    override fun unsubscribe(token: String): Completable {
        return api.pushUnsubscribe(token)
    }

    companion object {
        private const val LOG_TAG = "PushSubscriptionRepo"
        private const val ANDROID_PLATFORM = "android"
        private const val RU_STORE_PLATFORM = "rustore_android"
        private const val HUAWEI_PLATFORM = "huawei_android"
    }
}
