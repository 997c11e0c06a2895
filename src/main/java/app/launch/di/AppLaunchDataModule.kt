/*
 * Registers AppLaunchDataSource with Toothpick as one shared instance per scope.
 */
package app.launch.di

import ru.hh.shared.core.app_launch_data.AppLaunchDataSource
import toothpick.config.Module
import toothpick.ktp.binding.bind

class AppLaunchDataModule : Module() {
    init {
        bind<AppLaunchDataSource>().singleton()
    }
}
