// Stand-in for the VK push SDK's request retry base (com.vk.push.core.retry): the SDK is not served.
package com.vk.push.core.retry

import com.vk.push.common.Logger

/**
 * Decides which failed requests are tried again; [backOffMs] holds the waits before each further try.
 */
abstract class RequestRetryComponent(val backOffMs: List<Long>) {

    abstract val logger: Logger

    abstract fun isRetryableError(exception: Throwable): Boolean

    companion object {
        /** Three more tries, after 1, 2 and 4 seconds. */
        fun createDefaultBackOffForRequest(): List<Long> = listOf(1_000L, 2_000L, 4_000L)
    }
}
