/*
 * Opens the generic suggest sheet for specialities and relays the specialities chosen there.
 * createScreen passes the caller's request code and starts the search from the speciality name. It
 * wires the sheet to SpecialitySuggestUiDeps in a scope of a new SpecialitySuggestFacade, and
 * observeResults exposes the injected publisher.
 */
package ru.hh.shared.feature.suggestions.suggest_speciality.facade

import com.github.terrakok.modo.Screen
import io.reactivex.Observable
import ru.hh.applicant.feature.suggestions.speciality.facade.SpecialitySuggestResultPublisher
import ru.hh.applicant.feature.suggestions.speciality.presentation.SpecialitySuggestUiDeps
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputClearButtonVisibilityType
import ru.hh.shared.core.ui.alrorix.component.input.variants.search.SearchInputSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.common.SuggestNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_suggestions.suggest.SuggestScreen
import ru.hh.shared.core.ui.alrorix_suggestions.suggest.api.SuggestParams
import speciality.SpecialityResult
import suggestres.AlrorixSuggestStrings
import toothpick.InjectConstructor

/**
 * The speciality suggest: its sheet, opened on the speciality typed so far, and the specialities
 * chosen in it.
 */
@InjectConstructor
internal class SpecialitySuggestApiImpl(
    private val publisher: SpecialitySuggestResultPublisher,
) : SpecialitySuggestApi {

    /**
     * A null specialityName becomes an empty starting query. Unlike the faculty suggest, no extras
     * bundle is passed.
     */
    override fun createScreen(params: SpecialitySuggestParams): Screen = SuggestScreen(
        params = SuggestParams(
            requestCode = params.requestCode,
            navBarSpec = SuggestNavigationBarSpec(isBackButtonVisible = true),
            searchSpec = SearchInputSpec(
                placeholder = TextRes.fromRes(AlrorixSuggestStrings.searchPlaceholder),
                clearButtonVisibilityType = InputClearButtonVisibilityType.VisibleOnFocus,
            ),
            query = params.specialityName.orEmpty(),
            depsClass = SpecialitySuggestUiDeps::class.java,
        ),
        parentDiScope = ParentDiScope.FromFeatureFacade(SpecialitySuggestFacade()),
    )

    /**
     * The publisher is bound as a singleton in SpecialitySuggestFacade, so every API made in that
     * scope relays one shared stream.
     */
    override fun observeResults(): Observable<SpecialityResult> = publisher.asObservable()
}
