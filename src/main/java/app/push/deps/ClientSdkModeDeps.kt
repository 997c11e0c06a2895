/*
 * Carries one constructor value, exposed as clientSdkModeDataStore, as a dependency.
 */
package app.push.deps

import ru.rustore.sdk.pushclient.j.i_2

internal class ClientSdkModeDeps(
    val clientSdkModeDataStore: i_2,
)
