/*
 * Binds the dependencies of one search results container from the key it is created with. The key
 * and its init params go in as instances, while the session feature, the interactor and the coach
 * repository are kept once per scope. The remaining types are routed to implementations or
 * providers, so each new container scope gets its own session and interactor.
 */
package containerdi

import ru.hh.applicant.feature.search_vacancy.full.data.search.source.VacancyListSource
import ru.hh.applicant.feature.search_vacancy.full.di.ScopeKeyWithInit
import ru.hh.applicant.feature.search_vacancy.full.di.module.provider.MenuDelegateProvider
import ru.hh.applicant.feature.search_vacancy.full.di.module.provider.VacancySearchApiRepository
import ru.hh.applicant.feature.search_vacancy.full.domain.container.SearchContainerController
import ru.hh.applicant.feature.search_vacancy.full.domain.container.SearchVacancyContainerInteractor
import ru.hh.applicant.feature.search_vacancy.full.domain.container.SearchVacancyContainerParentInteractor
import ru.hh.applicant.feature.search_vacancy.full.domain.session.SearchSessionFeature
import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams
import ru.hh.shared.core.ui.coach.data.CoachRepositoryImpl
import ru.hh.shared.core.ui.coach.domain.repository.CoachRepository
import toothpick.config.Module
import ui.toolbar.ToolbarConfigurator

/**
 * One search results screen: the search it was opened with, its search sessions, the results its
 * screens share, the source of its vacancy pages, and the old toolbar's menu.
 */
class ContainerModule(scopeKeyWithInit: ScopeKeyWithInit) : Module() {
    init {
        bind(ScopeKeyWithInit::class.java).toInstance(scopeKeyWithInit)
        bind(SearchVacancyInitParams::class.java).toInstance(scopeKeyWithInit.initParams)
        // Here singleton() means one instance per this module's scope, so the screens inside the
        // container share one session state.
        bind(SearchSessionFeature::class.java).singleton()
        bind(SearchVacancyContainerInteractor::class.java).singleton()
        // This binding has no singleton(), so it does not by itself keep one instance per scope.
        bind(SearchContainerController::class.java).to(SearchVacancyContainerParentInteractor::class.java)
        // Toothpick asks the provider on each lookup of VacancyListSource.
        bind(VacancyListSource::class.java).toProvider(VacancySearchApiRepository::class.java)
        bind(CoachRepository::class.java).to(CoachRepositoryImpl::class.java).singleton()
        bind(ToolbarConfigurator::class.java).toProvider(MenuDelegateProvider::class.java)
    }
}
