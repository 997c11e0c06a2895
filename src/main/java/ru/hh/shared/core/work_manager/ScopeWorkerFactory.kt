package ru.hh.shared.core.work_manager

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import toothpick.InjectConstructor
import toothpick.Scope

/**
 * Creates a worker by its (Context, WorkerParameters) constructor, as WorkManager does, then
 * injects its @Inject members from the scope that the factory lives in.
 */
@InjectConstructor
class ScopeWorkerFactory(private val scope: Scope) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker {
        val worker = Class.forName(workerClassName)
            .asSubclass(ListenableWorker::class.java)
            .getDeclaredConstructor(Context::class.java, WorkerParameters::class.java)
            .newInstance(appContext, workerParameters)
        scope.inject(worker)
        return worker
    }
}
