/*
 * Shows the verification methods from the aggregator's pagination state in a Compose list. Three
 * Compose states bridge the two sides: onStart subscribes to the aggregator and writes the list
 * content, the whole-list failure flag and the next-page error into them, and the composition set
 * up in onCreateView redraws from them. The subscription lives from onStart to onStop, and each
 * onStart also asks the aggregator to reload the verifications. Scrolling to the end and retrying
 * a failed page both send the same LoadNextPage wish.
 */
package ru.hh.applicant.feature.skills_verification.presentation.methods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import ru.hh.android.R
import ru.hh.applicant.feature.skills_verification.domain.mvi.DalleNorAggregator
import ru.hh.applicant.feature.skills_verification.facade.DalleNorFacade
import ru.hh.applicant.feature.skills_verification.presentation.methods.model.MethodsListState
import ru.hh.applicant.feature.skills_verification.presentation.methods.ui.MethodsListContentStateScreen
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import ru.hh.shared.core.mvi_pagination.mvi.element.toLce
import ru.hh.shared.core.ui.design_system.components.lists.LocalPageLoadError
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme

/**
 * The verification methods page by page ([MethodsListContentStateScreen]): each shows its name and the skill it
 * verifies; the next page loads once the list is scrolled to its end, and a failed one shows its retry.
 */
internal class DalleNorMethodsListFragment : Fragment() {

    /**
     * Starts as an empty list with no next page and nothing loading, until the first state
     * arrives.
     */
    private val content = mutableStateOf(MethodsListState.ContentState(emptyList(), hasNextPage = false, isLoading = false))
    /**
     * True when the pagination state as a whole carries an error, shown as a text above the list.
     */
    private val failed = mutableStateOf(false)
    private val pageLoadError = mutableStateOf<Throwable?>(null)
    private var disposable: Disposable? = null

    /**
     * Taken from the facade's scope on first use rather than at construction.
     */
    private val aggregator: DalleNorAggregator by lazy {
        DalleNorFacade().getScope().getInstance(DalleNorAggregator::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                AlrorixTheme {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // The error text sits above the list, which still shows whatever content
                        // was last set.
                        if (failed.value) Text(stringResource(R.string.skills_methods_error), modifier = Modifier.padding(16.dp))
                        CompositionLocalProvider(LocalPageLoadError provides pageLoadError.value) {
                            MethodsListContentStateScreen(
                                lazyListState = rememberLazyListState(),
                                stateValue = content.value,
                                onLoadMore = { aggregator.accept(DalleNorAggregator.Wish.LoadNextPage) },
                                onPageLoadError = { aggregator.accept(DalleNorAggregator.Wish.LoadNextPage) },
                            )
                        }
                    }
                }
            }
        }

    override fun onStart() {
        super.onStart()
        disposable = aggregator.observeMethodsListState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->
                val pages = state.paginationState
                // Any state that is not a LoadableValue shows an empty list with no next page and
                // nothing loading.
                val loaded = pages as? PaginationState.LoadableValue
                failed.value = pages.toLce().error != null
                pageLoadError.value = loaded?.nextPageError
                content.value = MethodsListState.ContentState(
                    methods = loaded?.items.orEmpty(),
                    hasNextPage = loaded?.hasNextPage == true,
                    isLoading = loaded?.isNextPageLoading == true,
                )
            }
        // Sent after subscribing, so the reload's states reach this screen; it repeats on every
        // onStart.
        aggregator.accept(DalleNorAggregator.Wish.ReloadVerifications(withVisualIndication = true))
    }

    override fun onStop() {
        // Stops the state updates while the fragment is stopped; the next onStart subscribes
        // again.
        disposable?.dispose()
        super.onStop()
    }
}
