/*
 * PushTokenManager that does no work: subscribe does nothing, the token map is empty, the token
 * stream completes without emitting, and unsubscribe completes at once.
 */
package ru.hh.shared.core.push.token

import io.reactivex.Completable
import io.reactivex.Observable
import ru.hh.shared.core.model.push.PushTokenType
import toothpick.InjectConstructor

@InjectConstructor
class PushTokenManagerStub : PushTokenManager {
    override fun subscribe() = Unit

    override fun getTokens() = emptyMap<PushTokenType, String>()

    /**
     * Observers get onComplete immediately and never receive a value.
     */
    override fun observeTokens() = Observable.empty<Map<PushTokenType, String>>()

    override fun addToken(token: String, tokenType: PushTokenType) = Unit

    override fun unsubscribe() = Completable.complete()
}
