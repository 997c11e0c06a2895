/*
 * Builds the result-list delegate for a list scope. The list mode carried by the scope key selects
 * a plain delegate for NORMAL or a map-only one for BOTTOM. Both delegates receive the same
 * container controller and vacancy list source injected into this provider.
 */
package ru.hh.applicant.feature.search_vacancy.full.di.module.provider

import javax.inject.Inject
import javax.inject.Provider

import ru.hh.applicant.feature.search_vacancy.full.domain.list.delegate.VacancyResultListDelegate

import ru.hh.applicant.feature.search_vacancy.full.data.search.source.VacancyListSource
import ru.hh.applicant.feature.search_vacancy.full.domain.container.SearchContainerController
import ru.hh.applicant.feature.search_vacancy.full.domain.list.delegate.VacancyResultListOnlyMapDelegate
import ru.hh.applicant.feature.search_vacancy.full.domain.list.delegate.VacancyResultListSimpleDelegate
import ru.hh.applicant.feature.search_vacancy.full.domain.list.model.SearchVacancyListMode
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.model.ScopeKeyWithMode

class VacancyResultListDelegateProvider @Inject constructor(
    private val scopeKeyWithMode: ScopeKeyWithMode,
    private val vacancyApiSource: VacancyListSource,
    private val vacancyResultContextParent: SearchContainerController,
) : Provider<VacancyResultListDelegate> {

    /**
     * The when has no else branch, so it must cover every SearchVacancyListMode value, and adding
     * a value stops compilation here until it is handled. Each get call constructs a new delegate
     * rather than reusing one.
     */
    override fun get(): VacancyResultListDelegate = when (scopeKeyWithMode.listMode) {
        SearchVacancyListMode.NORMAL -> VacancyResultListSimpleDelegate(vacancyResultContextParent, vacancyApiSource)
        SearchVacancyListMode.BOTTOM -> VacancyResultListOnlyMapDelegate(vacancyResultContextParent, vacancyApiSource)
    }
}
