// Stand-in for the VK push SDK's client id (com.vk.push.common.clientid): the SDK is not served.
package com.vk.push.common.clientid

/**
 * The id of the client app that a push token is made for.
 */
data class ClientId(val value: String)
