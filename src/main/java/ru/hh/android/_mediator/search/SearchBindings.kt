package ru.hh.android._mediator.search

import app.core.contracts.AuthPermissionsGateway
import ru.hh.android._mediator.suitable_vacancies.DorvaDexDepsImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The search's dependencies: the suitable vacancies take theirs from [DorvaDexDepsImpl]. The search
 * mediators SearchSuggestDepsImpl and SearchVacancyDepsImpl are not in the build yet.
 */
fun Module.bindSearchDeps() {
    bind<AuthPermissionsGateway>().toClass<DorvaDexDepsImpl>()
}
