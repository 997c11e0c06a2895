package ru.hh.shared.core.push.token.repository.token

import io.reactivex.Observable
import ru.hh.shared.core.model.push.PushTokenType

/**
 * The push tokens stored on the device, one per push service.
 */
interface PushTokenRepository {
    fun getTokens(): Map<PushTokenType, String>
    fun observeTokens(): Observable<Map<PushTokenType, String>>
    fun saveToken(token: String?, tokenType: PushTokenType)
    fun removeToken(tokenType: PushTokenType)
    fun clear()
}
