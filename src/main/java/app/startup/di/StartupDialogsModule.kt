/*
 * Toothpick module that binds the startup dialog provider and router interfaces to their applicant
 * implementations for the scope it is installed in.
 */
package app.startup.di

import ru.hh.android.startup_dialogs.ApplicantStartupDialogsProvider
import ru.hh.android.startup_dialogs.ApplicantStartupDialogsRouter
import ru.hh.shared.core.startup_dialogs_manager.StartupDialogsProvider
import ru.hh.shared.core.startup_dialogs_manager.StartupDialogsRouter
import toothpick.config.Module
import toothpick.ktp.extension.bind

class StartupDialogsModule : Module() {
    init {
        // Neither binding is marked singleton, so each injection creates a new instance.
        bind<StartupDialogsProvider>().toClass(ApplicantStartupDialogsProvider::class)
        bind<StartupDialogsRouter>().toClass(ApplicantStartupDialogsRouter::class)
    }
}
