/*
 * Non-fatal error for a push bundle lacking elteTec; its message embeds the whole bundle.
 */
package ru.hh.shared.core.push.service_listener

import android.os.Bundle
import ru.hh.shared.core.logger.NonFatalException

class NoElteTecException(
    receivedPushMessage: Bundle,
) : NonFatalException(message = "Push data has no elteTec. Received push message: $receivedPushMessage")
