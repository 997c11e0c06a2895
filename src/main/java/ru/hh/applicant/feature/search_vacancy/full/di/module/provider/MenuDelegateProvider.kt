/*
 * Supplies the toolbar configurator for the search container through Toothpick, choosing between
 * two injected menu delegates by the search mode in the init params on each get call.
 */
package ru.hh.applicant.feature.search_vacancy.full.di.module.provider

import javax.inject.Provider

import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams
import ru.hh.applicant.feature.search_vacancy.full.presentation.container.delegate.AutoSearchVacancyContainerMenuDelegate
import ru.hh.applicant.feature.search_vacancy.full.presentation.container.delegate.EmptyVacancyContainerMenuDelegate

import ui.toolbar.ToolbarConfigurator

import toothpick.InjectConstructor

@InjectConstructor
class MenuDelegateProvider(
    private val params: SearchVacancyInitParams,
    private val autoSearchVacancyContainerMenuDelegate: AutoSearchVacancyContainerMenuDelegate,
    private val emptyVacancyContainerMenuDelegate: EmptyVacancyContainerMenuDelegate
) : Provider<ToolbarConfigurator> {

    /**
     * Only AUTOSEARCH gets the autosearch menu delegate; every other mode falls through to the
     * empty delegate, so a mode that needs its own menu has to be added as a branch here.
     */
    override fun get(): ToolbarConfigurator = when (params.search.mode) {
        SearchMode.AUTOSEARCH -> autoSearchVacancyContainerMenuDelegate
        else -> emptyVacancyContainerMenuDelegate
    }
}
