package commonmodules

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import toothpick.config.Module

/**
 * The app's strings and plurals for code that has no Context of its own.
 */
class ResourcesModule : Module() {
    init {
        bind(ResourceSource::class.java).to(ResourceSourceImpl::class.java).singleton()
    }
}
