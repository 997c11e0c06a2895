/*
 * Internal holder exposing one ClientSdkModeDeps as clientSdkModeRepository within this module.
 */
package app.webview.repository

import app.push.deps.ClientSdkModeDeps

internal class ClientSdkModeHolder(val clientSdkModeRepository: ClientSdkModeDeps)
