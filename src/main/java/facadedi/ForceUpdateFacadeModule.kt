/*
 * Binds the force update API to its one implementation, kept as one instance in the scope that
 * installs the module.
 */
package facadedi

import ru.hh.shared.feature.dialog.force_update.facade.ForceUpdateApi
import ru.hh.shared.feature.dialog.force_update.facade.ForceUpdateApiImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The force update feature's scope: its api.
 */
class ForceUpdateFacadeModule : Module() {
    init {
        bind<ForceUpdateApi>().toClass<ForceUpdateApiImpl>().singleton()
    }
}
