package ru.hh.shared.core.platform_services.fallback.push

import io.reactivex.Single
import ru.hh.shared.core.model.push.PushTokenType
import ru.hh.shared.core.platform_services.common.push.PushTokenException
import ru.hh.shared.core.platform_services.common.push.PushTokenSource
import toothpick.InjectConstructor

/**
 * The source used when the device has no push service: there is no token to get.
 */
@InjectConstructor
class FallbackPushTokenSource : PushTokenSource {
    override fun getPushToken(): Single<Pair<String, PushTokenType>> =
        Single.error(PushTokenException("No push service is available on this device"))
}
