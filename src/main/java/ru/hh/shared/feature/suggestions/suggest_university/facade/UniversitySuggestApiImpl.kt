/*
 * Opens the generic suggest screen set up for universities and passes on the choices made there.
 * createScreen prefills the search with the typed university, keeps the caller's request code,
 * names UniversitySuggestContract as the class the screen gets its suggestions from, and hangs the
 * screen's scope under a new UniversitySuggestFacade. observeResults reads from the injected
 * publisher, which the contract emits into. A caller opens the screen, then keeps the results that
 * carry its request code.
 */
package ru.hh.shared.feature.suggestions.suggest_university.facade

import com.github.terrakok.modo.Screen
import io.reactivex.Observable
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputClearButtonVisibilityType
import ru.hh.shared.core.ui.alrorix.component.input.variants.search.SearchInputSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.common.SuggestNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_suggestions.suggest.SuggestScreen
import ru.hh.shared.core.ui.alrorix_suggestions.suggest.api.SuggestParams
import ru.hh.shared.feature.suggestions.suggest_university.presentation.UniversitySuggestContract
import suggestres.AlrorixSuggestStrings
import toothpick.InjectConstructor
import university.suggest.UniversitySuggestResult

/**
 * The university suggest: a suggest sheet opened with the university typed so far, over the
 * universities the server suggests.
 */
@InjectConstructor
internal class UniversitySuggestApiImpl(
    private val publisher: UniversitySuggestResultPublisher,
) : UniversitySuggestApi {

    /**
     * The request code goes into SuggestParams unchanged, so a result for code 7 comes back under
     * 7. depsClass is looked up in the facade's scope, where UniversitySuggestModule's bindings
     * are available to the contract.
     */
    override fun createScreen(params: UniversitySuggestParams): Screen = SuggestScreen(
        params = SuggestParams(
            requestCode = params.requestCode,
            navBarSpec = SuggestNavigationBarSpec(isBackButtonVisible = true),
            searchSpec = SearchInputSpec(
                placeholder = TextRes.fromRes(AlrorixSuggestStrings.searchPlaceholder),
                clearButtonVisibilityType = InputClearButtonVisibilityType.VisibleOnFocus,
            ),
            query = params.universityName,
            depsClass = UniversitySuggestContract::class.java,
        ),
        parentDiScope = ParentDiScope.FromFeatureFacade(UniversitySuggestFacade()),
    )

    /**
     * Results show up here only when the contract and this class get the same publisher instance
     * from the scope.
     */
    override fun observeResults(): Observable<UniversitySuggestResult> = publisher.asObservable()
}
