package di

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * What a feature's own scope shares with the screens it opens: one source of the app's strings.
 */
class CommonModule : Module() {
    init {
        bind<ResourceSource>().toClass<ResourceSourceImpl>().singleton()
    }
}
