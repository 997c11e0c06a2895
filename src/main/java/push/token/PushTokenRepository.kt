package push.token

import app.push.token.PushToken
import com.vk.push.common.clientid.ClientId

/**
 * Registers the push tokens of the device's client and drops those no longer used.
 */
internal interface PushTokenRepository {
    suspend fun clearToken(token: String): Result<Unit>

    suspend fun createToken(token: String, clientId: ClientId?): Result<PushToken>
}
