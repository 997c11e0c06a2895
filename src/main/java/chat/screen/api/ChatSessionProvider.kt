/*
 * Gives chat code session details, push tokens keyed by type, an auth-state stream and session
 * clearing.
 */
package chat.screen.api

import io.reactivex.Completable
import io.reactivex.Observable
import ru.hh.shared.core.model.push.PushTokenType
import session.SessionInfo

interface ChatSessionProvider {
    fun getSessionInfo(): SessionInfo
    fun getPushTokens(): Map<PushTokenType, String>
    fun observeAuthState(): Observable<Boolean>
    fun clearSession(): Completable
}
