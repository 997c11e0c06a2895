package theme

import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The app scope's theme: one theme repository for the app.
 */
class ThemeModule : Module() {
    init {
        bind<AppThemeRepository>().singleton()
    }
}
