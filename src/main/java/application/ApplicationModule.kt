package application

import android.app.Application
import ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The app scope's view of the running application: one service tells its language and installer.
 */
class ApplicationModule(application: Application) : Module() {
    init {
        bind<Application>().toInstance(application)
        bind<ApplicationInfoService>().singleton()
    }
}
