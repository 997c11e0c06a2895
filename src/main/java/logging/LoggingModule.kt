package logging

import ru.hh.shared.core.push.service_listener.PushLogger
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The app scope's loggers: the push services of every transport log through one push logger.
 */
class LoggingModule : Module() {
    init {
        bind<PushLogger>().singleton()
    }
}
