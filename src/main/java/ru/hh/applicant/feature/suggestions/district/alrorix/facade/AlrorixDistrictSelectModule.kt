package ru.hh.applicant.feature.suggestions.district.alrorix.facade

import ru.hh.shared.core.dictionaries.domain.interactor.DistrictInteractor
import ru.hh.shared.core.dictionaries.domain.interactor.DistrictInteractorImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * One result publisher for the district select scope: its sheets publish on it, and
 * AlrorixDistrictSelectApi reads from it; the districts come from the areas dictionary.
 */
internal class AlrorixDistrictSelectModule : Module() {
    init {
        bind<AlrorixDistrictSelectResultPublisher>().singleton()
        bind<DistrictInteractor>().toClass<DistrictInteractorImpl>().singleton()
    }
}
