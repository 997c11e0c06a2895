/*
 * Toothpick module that binds AlertResultPublisher as a singleton in its scope.
 */
package alert.di

import ru.hh.shared.core.ui.bottomsheet.domain.AlertResultPublisher
import toothpick.config.Module
import toothpick.ktp.binding.bind

internal class AlertResultModule : Module() {

    init {
        bind<AlertResultPublisher>().singleton()
    }
}
