package appmodules

import ru.hh.shared.core.startup_dialogs_manager.StartupDialogsManager
import ru.hh.shared.core.startup_dialogs_manager.StartupDialogsManagerImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The app scope's dialogs: the manager of the dialogs that may open at start, over the provider
 * and router that StartupDialogsModule binds.
 */
class DialogsModule : Module() {
    init {
        bind<StartupDialogsManager>().toClass<StartupDialogsManagerImpl>()
    }
}
