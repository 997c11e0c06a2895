/*
 * Bundles the push client data source with its params data source so both are injected together.
 */
package app.push.deps

import app.push.data.PushClientDataSource
import app.push.data.PushClientParamsDataSource

internal class PushClientDeps(
    val pushClientDataSource: PushClientDataSource,
    val pushClientParamsDataSource: PushClientParamsDataSource,
)
