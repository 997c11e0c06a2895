/*
 * Wraps the client id data source as a single dependency object.
 */
package app.push.deps

import app.push.data.ClientIdDataSource

internal class ClientIdDeps(
    val clientIdDataSource: ClientIdDataSource,
)
