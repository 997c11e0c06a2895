package ru.hh.shared.core.platform_services.common.push

import io.reactivex.Single
import ru.hh.shared.core.model.push.PushTokenType

/**
 * One push service's token for this device, with the service it came from.
 */
interface PushTokenSource {
    fun getPushToken(): Single<Pair<String, PushTokenType>>
}
