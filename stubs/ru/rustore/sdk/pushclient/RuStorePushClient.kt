// Stand-in for the RuStore push SDK's client (ru.rustore.sdk.pushclient.RuStorePushClient), which
// no registry serves. Only the members the app calls. There is no push server here: init() keeps
// the project id, and getToken() answers with this installation's token once init() has run.
package ru.rustore.sdk.pushclient

import android.app.Application
import java.util.UUID
import ru.rustore.sdk.core.tasks.Task

object RuStorePushClient {

    private var projectId: String? = null
    private var token: String? = null

    @JvmStatic
    fun init(application: Application, projectId: String) {
        this.projectId = projectId
    }

    @JvmStatic
    fun getToken(): Task<String> = synchronized(this) {
        if (projectId.isNullOrEmpty()) {
            Task.failure(IllegalStateException("RuStorePushClient.init was not called"))
        } else {
            Task.success(token ?: UUID.randomUUID().toString().also { token = it })
        }
    }
}
