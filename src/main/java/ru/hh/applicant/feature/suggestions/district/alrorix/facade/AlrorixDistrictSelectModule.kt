package ru.hh.applicant.feature.suggestions.district.alrorix.facade

import ru.hh.shared.core.dictionaries.domain.interactor.DistrictInteractor
import ru.hh.shared.core.dictionaries.domain.interactor.DistrictInteractorImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The districts of the district select scope come from the areas dictionary; its result publisher
 * is bound by DistrictSelectModule.
 */
internal class AlrorixDistrictSelectModule : Module() {
    init {
        bind<DistrictInteractor>().toClass<DistrictInteractorImpl>().singleton()
    }
}
