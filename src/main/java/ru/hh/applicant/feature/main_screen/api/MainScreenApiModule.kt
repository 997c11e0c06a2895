package ru.hh.applicant.feature.main_screen.api

import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The main screen facade's module: one api for the facade's scope, so what is set shown is seen
 * by every observer.
 */
internal class MainScreenApiModule : Module() {
    init {
        bind<MainScreenApi>().toClass<MainScreenApiImpl>().singleton()
    }
}
