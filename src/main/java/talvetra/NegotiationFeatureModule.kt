/*
 * Wires the negotiation feature in Toothpick: the employer stats source and interactor interfaces
 * map to concrete classes, and the API comes from a provider class.
 */
package talvetra

import ru.hh.applicant.feature.negotiation.core.logic.data_source.employer_stats.EmployerStatsApi
import ru.hh.applicant.feature.negotiation.core.logic.di.provider.EmployerStatsApiProvider
import ru.hh.applicant.feature.negotiation.core.logic.domain.feature.NegotiationAggregator
import ru.hh.applicant.feature.negotiation.core.logic.domain.feature.NegotiationFeature
import ru.hh.applicant.feature.negotiation.core.logic.domain.interactor.VacancyNegotiationInteractorImpl
import ru.hh.applicant.feature.negotiation.core.logic.domain.repository.employer_stats.EmployerStatsDataRepository
import ru.hh.applicant.feature.negotiation.core.logic.domain.repository.employer_stats.EmployerStatsDataSource
import ru.hh.applicant.feature.negotiation.core.logic.domain.interactor.VacancyNegotiationInteractor

import toothpick.config.Module
import toothpick.ktp.binding.bind

internal class NegotiationFeatureModule : Module() {
    init {
        // Injecting EmployerStatsDataSource yields one shared EmployerStatsDataRepository.
        bind<EmployerStatsDataSource>().toClass<EmployerStatsDataRepository>().singleton()
        // EmployerStatsApiProvider creates the EmployerStatsApi instead of a constructor.
        bind<EmployerStatsApi>().toProvider(EmployerStatsApiProvider::class).singleton()
        // With no singleton() call, each injection gets a new VacancyNegotiationInteractorImpl.
        bind<VacancyNegotiationInteractor>().toClass<VacancyNegotiationInteractorImpl>()
        // The feature and aggregator bind to themselves, one instance each per scope.
        bind<NegotiationFeature>().singleton()
        bind<NegotiationAggregator>().singleton()
    }
}
