/*
 * Starts the RuStore push client by passing the application and project id to
 * RuStorePushClient.init.
 */
package ru.hh.shared.core.transport.rustore

import ru.rustore.sdk.pushclient.RuStorePushClient
import android.app.Application

object RuStoreInitializer {

    fun initialize(application: Application, projectId: String) {
        RuStorePushClient.init(
            application = application,
            projectId = projectId
        )
    }
}
