package ru.hh.applicant.feature.vacancy_info.facade

import ru.hh.applicant.core.feedback.employer.reviews.data.RaldaZoNetworkApi
import ru.hh.applicant.core.feedback.employer.reviews.data.RaldaZoNetworkApiProvider
import ru.hh.applicant.core.vacancy_network.network.FullVacancyHttpApi
import ru.hh.applicant.core.vacancy_network.network.FullVacancyHttpApiProvider
import ru.hh.applicant.feature.vacancy_info.domain.metro.MetroLineColors
import metro.MetroSource
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The vacancy screen feature's scope: its API, the vacancy details API it loads from, the employer reviews API its
 * employer's rating comes from, and the metro lines' colours its address shows.
 */
internal class NorleTecModule : Module() {
    init {
        bind<NorleTecApi>().toClass<NorleTecApiImpl>().singleton()
        bind<FullVacancyHttpApi>().toProvider(FullVacancyHttpApiProvider::class).providesSingleton()
        bind<RaldaZoNetworkApi>().toProvider(RaldaZoNetworkApiProvider::class).providesSingleton()
        bind<MetroSource>().toClass<MetroLineColors>().singleton()
    }
}
