/*
 * Carries one constructor value, exposed as ipcClientsDataSource, as a dependency.
 */
package app.push.deps

import ru.rustore.sdk.pushclient.j.j_2

internal class IpcClientsDeps(
    val ipcClientsDataSource: j_2,
)
