/*
 * Hosts the Compose filters screen in a scope of its own. The params come from the fragment's
 * arguments. The DI plugin opens a child of the filters facade's scope, with a
 * SearchFiltersScreenModule built from those params. The view model is taken from that scope and
 * rendered by AlrorixSearchFiltersScreen.
 */
package ru.hh.applicant.feature.search_vacancy.filters.presentation_alrorix

import ru.hh.applicant.feature.search_vacancy.filters.di.SearchFiltersScreenModule
import ru.hh.applicant.feature.search_vacancy.filters.facade.SearchFiltersFacade
import ru.hh.applicant.feature.search_vacancy.filters.facade.model.SearchFiltersParams
import ru.hh.shared.core.ui.alrorix_integration.alrorixViewModelDelegate
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.fragment.params
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.DiFragmentPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.diPlugin

/**
 * The search filters screen in the filters' scope, for the search its params hold.
 */
internal class AlrorixSearchFiltersFragment : BaseFragment() {

    private val params by params<SearchFiltersParams>()

    private val di: DiFragmentPlugin by diPlugin(
        parentScopeProvider = { SearchFiltersFacade().scope.name },
        modulesProvider = { arrayOf(SearchFiltersScreenModule(params)) },
    )

    private val viewModel by alrorixViewModelDelegate(
        { di.scope.getInstance(AlrorixSearchFiltersViewModel::class.java) },
        { viewModel -> AlrorixSearchFiltersScreen(viewModel) },
    )

    companion object {
        fun newInstance(params: SearchFiltersParams) = AlrorixSearchFiltersFragment().withArgs(params)
    }
}
