/*
 * Wraps the RuStore SDK's asynchronous token request in an RxJava Single that emits the token
 * paired with PushTokenType.RuStore. Single.create defers the work, so a token request starts on
 * each subscription, not when getPushToken is called. requestToken registers two listeners:
 * success goes to onTokenReceived and failure to onTokenError, and each of these finishes the
 * emitter.
 */
package ru.hh.shared.core.platform_services.rustore.push

import io.reactivex.Single
import io.reactivex.SingleEmitter
import ru.hh.shared.core.platform_services.common.push.PushTokenSource
import ru.hh.shared.core.model.push.PushTokenType
import ru.rustore.sdk.pushclient.RuStorePushClient
import toothpick.InjectConstructor

@InjectConstructor
class RuStorePushTokenSource : PushTokenSource {

    override fun getPushToken(): Single<Pair<String, PushTokenType>> {
        return Single.create { emitter ->
            requestToken(emitter)
        }
    }

    private fun requestToken(
        emitter: SingleEmitter<Pair<String, PushTokenType>>
    ) {
        RuStorePushClient.getToken()
            .addOnSuccessListener { token -> onTokenReceived(emitter, token) }
            .addOnFailureListener { throwable -> onTokenError(emitter, throwable) }
    }

    private fun onTokenReceived(
        emitter: SingleEmitter<Pair<String, PushTokenType>>,
        pushToken: String
    ) {
        // The token is tagged with its provider, so "abc" is emitted as the pair ("abc", RuStore).
        emitter.onSuccess(pushToken to PushTokenType.RuStore)
    }

    private fun onTokenError(
        emitter: SingleEmitter<Pair<String, PushTokenType>>,
        throwable: Throwable
    ) {
        // The SDK's throwable is passed on unchanged, so subscribers see the original failure.
        emitter.onError(throwable)
    }
}
