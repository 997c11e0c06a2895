/*
 * Internal holder exposing one IpcClientsDeps as ipcClientsRepository within this module.
 */
package app.webview.repository

import app.push.deps.IpcClientsDeps

internal class IpcClientsHolder(val ipcClientsRepository: IpcClientsDeps)
