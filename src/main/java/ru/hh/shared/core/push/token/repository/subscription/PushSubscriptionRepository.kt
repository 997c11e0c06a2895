package ru.hh.shared.core.push.token.repository.subscription

import io.reactivex.Completable
import ru.hh.shared.core.model.push.PushTokenType

/**
 * The server's push subscriptions of this device.
 */
interface PushSubscriptionRepository {
    fun subscribe(token: String, tokenType: PushTokenType): Completable
    fun unsubscribe(token: String): Completable
}
