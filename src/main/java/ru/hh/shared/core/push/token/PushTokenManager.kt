/*
 * Contract for managing push tokens: subscribing them remotely, reading and observing the stored
 * type-to-token map, adding one token, and unsubscribing all.
 */
package ru.hh.shared.core.push.token

import io.reactivex.Completable
import io.reactivex.Observable
import ru.hh.shared.core.model.push.PushTokenType

interface PushTokenManager {
    fun subscribe()
    fun getTokens(): Map<PushTokenType, String>
    fun observeTokens(): Observable<Map<PushTokenType, String>>
    fun addToken(token: String, tokenType: PushTokenType)
    fun unsubscribe(): Completable
}
