package ru.hh.applicant.feature.vacancy_info.facade

import ru.hh.applicant.core.vacancy_network.network.FullVacancyHttpApi
import ru.hh.applicant.core.vacancy_network.network.FullVacancyHttpApiProvider
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The vacancy screen feature's scope: its API and the vacancy details API it loads from.
 */
internal class NorleTecModule : Module() {
    init {
        bind<NorleTecApi>().toClass<NorleTecApiImpl>().singleton()
        bind<FullVacancyHttpApi>().toProvider(FullVacancyHttpApiProvider::class).providesSingleton()
    }
}
