// Stand-in for the VK push SDK's ClickActionType (com.vk.push.common.messaging.ClickActionType), which no
// registry serves: what a tap on a notification opens.
package com.vk.push.common.messaging

enum class ClickActionType {
    DEFAULT,
    DEEP_LINK,
}
