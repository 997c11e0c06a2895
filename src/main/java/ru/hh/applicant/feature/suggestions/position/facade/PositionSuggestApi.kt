/*
 * Entry point to position suggestions. It looks up suggestions by text through the repository and
 * builds either a Fragment-based or a Modo Screen-based suggest UI from PositionSuggestionParams.
 * It also exposes the result stream of the shared PositionChangePublisher. Both UI builders give
 * the suggest component a PositionSuggestFacade as its parent DI source. Forbidden positions reach
 * each UI as extras: a Serializable PositionExtraData for the fragment and a Parcelable
 * AlrorixPositionExtraData for the screen.
 */
package ru.hh.applicant.feature.suggestions.position.facade

import app.complaint.PositionSuggestItem
import textres.toTextRes
import androidx.fragment.app.Fragment
import com.github.terrakok.modo.Screen
import io.reactivex.Observable
import io.reactivex.Single
import ru.hh.applicant.core.model.suggest_params.PositionSuggestionParams
import ru.hh.applicant.feature.suggestions.position.data.view.AlrorixPositionExtraData
import ru.hh.applicant.feature.suggestions.position.data.view.PositionExtraData
import ru.hh.applicant.feature.suggestions.position.presentation.AlrorixPositionSuggestDepsImpl
import ru.hh.applicant.feature.suggestions.position.repository.PositionSuggestRepository
import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.core.di.ParentFacadeProvider
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputClearButtonVisibilityType
import ru.hh.shared.core.ui.alrorix.component.input.variants.search.SearchInputSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSize
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.common.SuggestNavigationBarSpec
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams
import ru.hh.shared.core.ui.alrorix_suggestions.suggest.SuggestScreen
import ru.hh.shared.core.ui.alrorix_suggestions.suggest.api.SuggestParams as AlrorixSuggestParams
import ru.hh.shared.core.ui.suggestions.base.suggest_base_ui.SuggestFragment
import ru.hh.shared.core.ui.suggestions.base.suggest_base_ui.api.SuggestParams
import toothpick.InjectConstructor

@InjectConstructor
class PositionSuggestApi(
    private val publisher: PositionChangePublisher,
    private val repository: PositionSuggestRepository
) {

    /**
     * Picks the first item of the repository list, so order decides the match. An empty list
     * yields a default PositionSuggestItem() rather than an error.
     */
    fun findPositionSuggestByText(text: String): Single<PositionSuggestItem> {
        return findPositionSuggests(text).map { it.firstOrNull() ?: PositionSuggestItem() }
    }

    /**
     * Delegates straight to the repository, so filtering and ordering of suggestions happen there.
     */
    fun findPositionSuggests(text: String): Single<List<PositionSuggestItem>> {
        return repository.getPositionSuggests(text)
    }

    /**
     * The fragment UI always allows custom text that is not among the suggestions, and a null
     * title becomes an empty string. The facade is supplied lazily through ParentFacadeProvider.
     */
    fun createSuggestFragment(params: PositionSuggestionParams): Fragment {
        return SuggestFragment.newInstance(
            SuggestParams(
                requestCode = params.requestCode,
                facadeProvider = ParentFacadeProvider { createFacade() },
                title = params.title ?: "",
                query = params.currentPosition,
                minLength = params.minLength,
                maxLength = params.maxLength,
                suggestAutoClosable = params.isSuggestAutoClosable,
                isCustomSuggestsAllowed = true,
                extraData = PositionExtraData(params.forbiddenPositions),
                hhtmContext = params.hhtmContext
            )
        )
    }

    /**
     * Builds the Alrorix suggest screen. The popular-positions flag and forbidden positions
     * travel in the parcelable extras, and a missing title shows as empty text.
     */
    fun createSuggestScreen(
        params: PositionSuggestionParams,
        analyticsParams: AlrorixComponentAnalyticsParams
    ): Screen {
        // Unlike the fragment path, the facade here is created as soon as the screen is built.
        // queryAsSuggest is passed through from params instead of a fixed custom-suggest flag.
        return SuggestScreen(
            params = AlrorixSuggestParams(
                requestCode = params.requestCode,
                navBarSpec = SuggestNavigationBarSpec(
                    title = NavigationBarTitleSpec.Static(
                        size = NavigationBarTitleSize.Standard,
                        title = params.title.orEmpty().toTextRes()
                    ),
                    isBackButtonVisible = true,
                ),
                searchSpec = SearchInputSpec(
                    placeholder = params.placeholder.toTextRes(),
                    clearButtonVisibilityType = InputClearButtonVisibilityType.VisibleOnFocus
                ),
                query = params.currentPosition,
                extras = AlrorixPositionExtraData(
                    forbiddenPositions = params.forbiddenPositions,
                    hidePopularPositions = params.hidePopularPositions
                ),
                analyticsParams = analyticsParams,
                depsClass = AlrorixPositionSuggestDepsImpl::class.java,
                queryAsSuggest = params.queryAsSuggest
            ),
            parentDiScope = ParentDiScope.FromFeatureFacade(PositionSuggestFacade())
        )
    }

    /**
     * Streams results from the injected publisher. Each result carries a requestCode that
     * subscribers can use to tell apart the requests they opened.
     */
    fun observeResults(): Observable<PositionSuggestResult> = publisher.asObservable()

    /**
     * Called by the fragment's ParentFacadeProvider and returns a new facade on each call.
     */
    private fun createFacade(): FeatureFacade<*, *> {
        return PositionSuggestFacade()
    }
}
