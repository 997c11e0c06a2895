/*
 * Shows the employers list screen in Compose and wires it to EmployersListViewModel. A DI plugin
 * opens a child scope under the employers list facade's scope, with a module built from the
 * screen's params, and the view model comes from that scope. The view model's UI state stream
 * picks one of four screens: loading, empty, error with retry and support, or a grid of employer
 * cards that asks for the next page when its last card is composed. When the screen finishes, the
 * view model is cleared.
 */
package ru.hh.applicant.feature.employers_list.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import employers.list.di.EmployersListModule
import ru.hh.applicant.core.ui.employers_card.EmployersSERP
import ru.hh.applicant.feature.employers_list.facade.EmployersListFacade
import ru.hh.applicant.feature.employers_list.presentation.model.EmployersListParams
import ru.hh.applicant.feature.employers_list.presentation.ui.EmployersListEmptyStateScreen
import ru.hh.applicant.feature.employers_list.presentation.ui.EmployersListErrorStateScreen
import ru.hh.applicant.feature.employers_list.presentation.ui.EmployersListLoadingStateScreen
import ru.hh.shared.core.mvvm_compose.subscribeAsState
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import ru.hh.shared.core.ui.alrorix_integration.pagination.AlrorixAdaptiveGrid
import ru.hh.shared.core.ui.alrorix_integration.pagination.AlrorixPaginationError
import ru.hh.shared.core.ui.alrorix_integration.placeholder.PlaceholderMapper
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.fragment.params
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.DiFragmentPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.diPlugin
import uistate.EmployersListUiState

/**
 * The employers list's screen in the list's scope (under the employers list's facade): the cards of
 * the employers found, loaded page by page as the list reaches its end, or nothing found, or the
 * first page's failure with its retry.
 */
internal class EmployersListFragment : BaseFragment() {

    /**
     * Both lambdas run when the plugin builds its scope. The module lambda reads params, so the
     * arguments set by create must be present by then.
     */
    private val di: DiFragmentPlugin by diPlugin(
        parentScopeProvider = { EmployersListFacade().getScope().name },
        modulesProvider = { arrayOf(EmployersListModule(params)) },
    )

    private val params by params<EmployersListParams>()

    /**
     * Kept only so onFinish can clear the view model; null until a view is created.
     */
    private var viewModel: EmployersListViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(inflater.context).apply {
            val viewModel = di.scope.getInstance(EmployersListViewModel::class.java).also { viewModel = it }
            setContent {
                AlrorixTheme {
                    // Starts from the view model's current state, so a recreated view shows it at
                    // once. When there is none yet, it starts from HiddenState, the loading
                    // screen.
                    val uiState by viewModel.uiStateObservable.subscribeAsState(
                        viewModel.currentUiState ?: EmployersListUiState.HiddenState
                    )
                    EmployersList(uiState, viewModel)
                }
            }
        }

    override fun onFinish() {
        // Does nothing if no view was ever created.
        viewModel?.clear()
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun EmployersList(uiState: EmployersListUiState, viewModel: EmployersListViewModel) {
        when (uiState) {
            EmployersListUiState.HiddenState -> EmployersListLoadingStateScreen()
            EmployersListUiState.EmptyState -> EmployersListEmptyStateScreen(Modifier.fillMaxSize())
            is EmployersListUiState.ErrorState -> EmployersListErrorStateScreen(
                onReloadClicked = viewModel::onReload,
                onSupportClicked = viewModel::onSupportClick,
                placeholderNetworkError = PlaceholderMapper.map(uiState.error),
                modifier = Modifier.fillMaxSize(),
            )
            is EmployersListUiState.ChooseEmployerState -> AlrorixAdaptiveGrid(
                itemsCount = uiState.employers.size,
                itemKey = { uiState.employers[it].id },
                itemContent = { position ->
                    if (position == uiState.employers.lastIndex && !uiState.isLoading && !uiState.isNextPageFailed) {
                        // Composing the last card asks for the next page, but not while a load
                        // runs or after the last next-page request failed; in that case only the
                        // footer's retry button asks again. With 20 employers, composing index 19
                        // triggers it.
                        viewModel.onLoadNextPage()
                    }
                    EmployersSERP(uiState.employers[position], position, viewModel::onEmployerClick)
                },
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                isLoading = uiState.isNextPageLoading,
                footer = uiState.paginationErrorPlaceholder?.let { placeholder ->
                    {
                        // Present only when there is a pagination error. The item spans the full
                        // grid row and has a fixed key.
                        item(key = "employers_list_page_error", span = { GridItemSpan(maxLineSpan) }) {
                            AlrorixPaginationError(placeholder, viewModel::onLoadNextPage)
                        }
                    }
                },
            )
        }
    }

    companion object {
        /**
         * Params travel in the fragment arguments and come back through the params delegate.
         */
        fun create(params: EmployersListParams): EmployersListFragment = EmployersListFragment().withArgs(params)
    }
}
