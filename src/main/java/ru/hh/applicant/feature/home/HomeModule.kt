package ru.hh.applicant.feature.home

import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The home facade's module: one api for the facade's scope.
 */
internal class HomeModule : Module() {
    init {
        bind<HomeApi>().toClass<HomeApiImpl>().singleton()
    }
}
