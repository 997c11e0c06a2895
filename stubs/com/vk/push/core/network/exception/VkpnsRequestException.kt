// Stand-in for the VK push SDK's request failure (com.vk.push.core.network.exception): the SDK is not served.
package com.vk.push.core.network.exception

/**
 * A request to the push server that was answered with a failing HTTP status.
 */
class VkpnsRequestException(val httpStatusCode: Int, message: String? = null) : Exception(message)
