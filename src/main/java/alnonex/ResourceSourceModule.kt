/*
 * Registers a Toothpick binding so every ResourceSource injection in this module's scope gets one
 * shared ResourceSourceImpl instance.
 */
package alnonex

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

class ResourceSourceModule : Module() {
    init {
        bind<ResourceSource>().toClass<ResourceSourceImpl>().singleton()
    }
}
