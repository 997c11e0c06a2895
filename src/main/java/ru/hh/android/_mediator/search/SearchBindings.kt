package ru.hh.android._mediator.search

import app.core.contracts.AuthPermissionsGateway
import ru.hh.android._mediator.suitable_vacancies.DorvaDexDepsImpl
import ru.hh.applicant.feature.search.query.facade.SearchSuggestDeps
import ru.hh.applicant.feature.search_vacancy.full.facade.SearchVacancyDependencies
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The search's dependencies: the suitable vacancies take theirs from [DorvaDexDepsImpl], the vacancy
 * search its host's from [SearchVacancyDepsImpl], the search suggest its own from [SearchSuggestDepsImpl].
 */
fun Module.bindSearchDeps() {
    bind<AuthPermissionsGateway>().toClass<DorvaDexDepsImpl>()
    bind<SearchVacancyDependencies>().toClass<SearchVacancyDepsImpl>()
    bind<SearchSuggestDeps>().toClass<SearchSuggestDepsImpl>()
}
