/*
 * Binds WorkerFactory to ScopeWorkerFactory, one instance in the scope that installs this module.
 */
package ru.hh.shared.core.work_manager

import androidx.work.WorkerFactory
import toothpick.config.Module
import toothpick.ktp.binding.bind

class WorkManagerModule : Module() {
    init {
        bind<WorkerFactory>().toClass<ScopeWorkerFactory>().singleton()
    }
}
