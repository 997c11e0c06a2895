/*
 * Decides which push token request failures are retried under the default request back-off.
 * Input/output failures and server replies of 429 or 5xx are retried. Any other error fails at
 * once.
 */
package push.token

import com.vk.push.common.Logger
import com.vk.push.core.network.exception.VkpnsRequestException
import com.vk.push.core.retry.RequestRetryComponent
import java.io.IOException

internal class PushTokenRequestRetryComponent(logger: Logger) : RequestRetryComponent(createDefaultBackOffForRequest()) {

    /**
     * The logger is created under this class's name so that retry logs are easy to tell apart.
     */
    override val logger: Logger = logger.createLogger("PushTokenRequestRetryComponent")

    /**
     * Any other VkpnsRequestException status, such as 400 or 404, returns false.
     */
    override fun isRetryableError(exception: Throwable): Boolean {
        return when (exception) {
            is IOException -> true
            is VkpnsRequestException -> {
                // 429 Too Many Requests
                // 5xx server errors
                exception.httpStatusCode == 429 || exception.httpStatusCode in 500..599
            }
            else -> false
        }
    }
}
