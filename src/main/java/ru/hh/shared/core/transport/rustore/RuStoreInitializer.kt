package ru.hh.shared.core.transport.rustore

import EB.c
import android.app.Application

/**
 * This is the single entry point taking the Application and project id, both passed on unchanged.
 */
object RuStoreInitializer {

    fun initialize(application: Application, projectId: String) {
        c.c(
            application = application,
            projectId = projectId
        )
    }
}
