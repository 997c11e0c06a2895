/*
 * Public holder pairing a TestPushClient with a Logger, both read-only properties.
 */
package app.webview.repository

import app.push.deps.TestPushClient
import com.vk.push.common.Logger

class TestPushHolder(
    val testPushRepository: TestPushClient,
    val logger: Logger
)
