/*
 * Binds, in one short vacancy list's scope, the view model with its converters, analytics and card
 * click listener, so Toothpick can build each through constructor injection. State checks resolve
 * to the connection check.
 */
package vacancydi

import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardSkeletonConverter
import ru.hh.applicant.feature.search_vacancy.core.logic.presentation.converter.SmallVacancyConverter
import ru.hh.applicant.feature.search_vacancy.shorten.analytics.ShortVacancyAnalytics
import ru.hh.applicant.feature.search_vacancy.shorten.analytics.ShortVacancyPositionLogger
import ru.hh.applicant.feature.search_vacancy.shorten.di.ShortVacancyDepsAdapter
import ru.hh.applicant.feature.search_vacancy.shorten.experiment.ShortVacancyCardClickListener
import ru.hh.applicant.feature.search_vacancy.shorten.experiment.ShortVacancyViewModel
import ru.hh.applicant.feature.search_vacancy.shorten.experiment.converter.ShortVacancyOuterStateConverter
import ru.hh.applicant.feature.search_vacancy.shorten.presentation.converter.ShortVacancyListConverter
import state.check.ConnectionStateCheck
import state.check.StateCheck
import toothpick.config.Module
import toothpick.ktp.binding.bind
import vacancy.contracts.FavoriteStatus
import vacancy.contracts.VacancyRespondActions
import vacancy.contracts.VacancyRespondSource
import vacancydeps.RouterDependency
import vacancydeps.UiDependencies

/**
 * One short vacancy list's view model and what it is made of; the list's contracts all go
 * through one adapter over the feature's deps.
 */
class ShortVacancyViewModelModule : Module() {
    init {
        // The adapter is bound as this scope's singleton, and the five interface bindings after it
        // all name this class.
        bind<ShortVacancyDepsAdapter>().singleton()
        // Routing, UI texts, response actions and source, and favorite status all resolve to the
        // adapter, so it has to implement each of these five interfaces.
        bind<RouterDependency>().toClass<ShortVacancyDepsAdapter>()
        bind<UiDependencies>().toClass<ShortVacancyDepsAdapter>()
        bind<VacancyRespondActions>().toClass<ShortVacancyDepsAdapter>()
        bind<VacancyRespondSource>().toClass<ShortVacancyDepsAdapter>()
        bind<FavoriteStatus>().toClass<ShortVacancyDepsAdapter>()
        bind<StateCheck>().toClass<ConnectionStateCheck>()
        // The position logger is the only one of the remaining classes scoped as a singleton. The
        // ones after it are bound unscoped, so each injection gets a new instance.
        bind<ShortVacancyPositionLogger>().singleton()
        bind<ShortVacancyAnalytics>()
        bind<SmallVacancyConverter>()
        bind<ShortVacancyListConverter>()
        bind<VacancyCardSkeletonConverter>()
        bind<ShortVacancyOuterStateConverter>()
        bind<ShortVacancyCardClickListener>()
        bind<ShortVacancyViewModel>()
    }
}
