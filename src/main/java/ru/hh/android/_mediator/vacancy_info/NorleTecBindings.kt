/*
 * Registers the vacancy screen's dependencies in a Toothpick module. Twelve interfaces are each
 * bound to one of three mediator classes and marked singleton, so the module's scope hands out one
 * instance per binding instead of building one for each request.
 */
package ru.hh.android._mediator.vacancy_info

import di.NorleTecDependencies
import outer.FavoriteSource
import outer.HiddenSource
import outer.ResumeDeps
import outer.SystemBarsStateSource
import toothpick.config.Module
import toothpick.ktp.binding.bind
import vacancy.api.ApplicantStateProvider
import vacancy.api.EmployerVacancyChecker
import vacancy.api.FlagObservableSource
import vacancy.api.ObservableItemsSource
import vacancy.api.RespondHandler
import vacancy.api.SuggestionsSource
import vacancy.api.VacancyScreenNavigator

fun Module.bindNorleTecDeps() {
    bind<NorleTecDependencies>().toClass<NorleTecDepsImpl>().singleton()
    // This binding and the nine after it route ten interfaces to NorleTecSourcesImpl, whose
    // constructor takes the auth interactor, feature config, chat api and network api builder from
    // the scope.
    bind<FavoriteSource>().toClass<NorleTecSourcesImpl>().singleton()
    bind<HiddenSource>().toClass<NorleTecSourcesImpl>().singleton()
    bind<ResumeDeps>().toClass<NorleTecSourcesImpl>().singleton()
    bind<SystemBarsStateSource>().toClass<NorleTecSourcesImpl>().singleton()
    bind<EmployerVacancyChecker>().toClass<NorleTecSourcesImpl>().singleton()
    bind<FlagObservableSource>().toClass<NorleTecSourcesImpl>().singleton()
    bind<ObservableItemsSource>().toClass<NorleTecSourcesImpl>().singleton()
    bind<RespondHandler>().toClass<NorleTecSourcesImpl>().singleton()
    bind<ApplicantStateProvider>().toClass<NorleTecSourcesImpl>().singleton()
    bind<SuggestionsSource>().toClass<NorleTecSourcesImpl>().singleton()
    bind<VacancyScreenNavigator>().toClass<NorleTecScreenNavigatorImpl>().singleton()
}
