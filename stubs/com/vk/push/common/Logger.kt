// Stand-in for the VK push SDK's logger (com.vk.push.common): the SDK is not served.
package com.vk.push.common

/**
 * The SDK's logger; each component takes its own child logger under its tag.
 */
interface Logger {
    fun createLogger(tag: String): Logger
}
