/*
 * Toothpick module that binds AppWebSocketViewModel as a singleton in any scope that installs it.
 */
package quadenor

import ru.hh.shared.feature.app_web_socket.presentation.model.AppWebSocketViewModel

import toothpick.config.Module
import toothpick.ktp.binding.bind

public class AppWebSocketViewModelModule : Module() {
    init {
        bind<AppWebSocketViewModel>().singleton()
    }
}
