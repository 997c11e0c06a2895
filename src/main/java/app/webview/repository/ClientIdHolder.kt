/*
 * Internal holder exposing one ClientIdDeps as clientIdRepository within this module.
 */
package app.webview.repository

import app.push.deps.ClientIdDeps

internal class ClientIdHolder(val clientIdRepository: ClientIdDeps)
