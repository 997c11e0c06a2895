/*
 * Groups what a test push request needs: the request function, a coroutine dispatcher and a logger
 * created for this object.
 */
package app.push.deps

import com.vk.push.common.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Q
import ru.rustore.sdk.pushclient.h.f
import ru.rustore.sdk.pushclient.k.p_2

internal class TestPushClient(
    testPushRequestClientInitializer: p_2,
    rootLogger: Logger,
) {
    /**
     * The initializer itself is stored as the callable request.
     */
    val pushRequestFunction: suspend () -> f = testPushRequestClientInitializer
    val dispatcher: CoroutineDispatcher = Q.b()
    val logger: Logger = rootLogger.createLogger(this)
}
