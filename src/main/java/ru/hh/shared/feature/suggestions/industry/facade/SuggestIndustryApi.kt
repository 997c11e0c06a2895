/*
 * Opens the industry select as a bottom sheet and exposes what the user applies. createScreen
 * turns the params into checkbox SelectParams with a search field, then wraps a SelectScreen run
 * by SuggestIndustryDelegate in the sheet. Results come back through the injected
 * SuggestIndustryResultPublisher, which observeResult passes on unchanged.
 */
package ru.hh.shared.feature.suggestions.industry.facade

import industryres.IndustryStrings
import io.reactivex.Observable
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputClearButtonVisibilityType
import ru.hh.shared.core.ui.alrorix.component.input.variants.search.SearchInputSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.presentation.SelectScreen
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.framework.navigation.Screen
import ru.hh.shared.feature.suggestions.industry.facade.model.SuggestIndustryParams
import ru.hh.shared.feature.suggestions.industry.facade.model.SuggestIndustryResult
import ru.hh.shared.feature.suggestions.industry.presentation.SuggestIndustryDelegate
import suggestres.AlrorixSuggestStrings
import toothpick.InjectConstructor

/**
 * The industry suggest: a select sheet of the industries dictionary with the params' industries
 * (and the one edited) picked, and the industries applied on it.
 */
@InjectConstructor
class SuggestIndustryApi(
    private val publisher: SuggestIndustryResultPublisher,
) {

    fun createScreen(params: SuggestIndustryParams): Screen {
        // Both the list and the single edited industry count as picked: industries a, b with
        // industry b give ids [a, b, b], which become [a, b]; a null industry adds nothing.
        val pickedIds = (params.industries + listOfNotNull(params.industry)).map { it.id }.distinct()
        val selectParams = SelectParams(
            requestCode = REQUEST_CODE,
            selectType = SelectParams.SelectType.Checkbox(pickedIds),
            searchInputSpec = SearchInputSpec(
                placeholder = TextRes.fromRes(AlrorixSuggestStrings.searchPlaceholder),
                clearButtonVisibilityType = InputClearButtonVisibilityType.VisibleIfNotBlank,
            ),
        )
        // The same parent scope, taken from a SuggestIndustryFacade, goes to both the sheet and
        // the select screen, so the delegate is resolved in the industry feature's scope.
        val parentDiScope = ParentDiScope.FromFeatureFacade(SuggestIndustryFacade())
        return BottomSheetFacade().api.createScreen(
            BottomSheetParams(
                screen = SelectScreen(selectParams, SuggestIndustryDelegate::class.java, parentDiScope),
                parentDiScope = parentDiScope,
            )
        )
    }

    fun observeResult(): Observable<SuggestIndustryResult> = publisher.asObservable()

    private companion object {
        // The same fixed code goes into every SelectParams built here, whatever the params.
        const val REQUEST_CODE = 0x1D57
    }
}
