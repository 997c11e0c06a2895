/*
 * Stands in for the push token repository and never makes a network call.
 */
package push.token

import app.push.token.PushToken
import com.vk.push.common.clientid.ClientId
import java.util.UUID

internal class StubPushTokenRepository : PushTokenRepository {
    override suspend fun clearToken(token: String): Result<Unit> = Result.success(Unit)

    /**
     * The token and clientId arguments are ignored, and each call returns a new random UUID.
     */
    override suspend fun createToken(token: String, clientId: ClientId?): Result<PushToken> {
        return Result.success(PushToken(UUID.randomUUID().toString()))
    }
}
