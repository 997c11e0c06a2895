package results

import ru.hh.shared.core.model.push.PushTokenType

/**
 * The outcome of one push token request.
 */
sealed class PushTokenResult {
    data class PushTokenSuccess(val type: PushTokenType, val token: String) : PushTokenResult()
    object PushTokenFailure : PushTokenResult()
}
