package ru.hh.shared.core.work_manager

import androidx.work.Configuration
import androidx.work.WorkerFactory
import toothpick.Scope

/**
 * Makes WorkManager create the app's workers through the worker factory that [scope] binds
 * (WorkManagerModule), so that they get their dependencies from it.
 */
fun configureWorkManager(builder: Configuration.Builder, scope: Scope): Configuration.Builder =
    builder.setWorkerFactory(scope.getInstance(WorkerFactory::class.java))
