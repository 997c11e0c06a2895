/*
 * Opens the subroles suggest as a bottom sheet and exposes the results picked there. createScreen
 * packs the request code and payload into SelectParams, then wraps a SelectScreen driven by
 * SubrolesSuggestDelegate in a bottom sheet. The delegate emits the applied subroles into
 * SubrolesSuggestResultPublisher, and observeResult exposes that publisher. SubrolesSuggestFacade
 * binds the publisher as a singleton, so both ends meet when they are resolved from its scope.
 */
package ru.hh.applicant.feature.suggestions.subroles.facade

import io.reactivex.Observable
import java.io.Serializable
import ru.hh.applicant.feature.suggestions.subroles.presentation.SubrolesSuggestDelegate
import ru.hh.applicant.feature.suggestions.subroles.presentation.SubrolesSuggestExtraData
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputClearButtonVisibilityType
import ru.hh.shared.core.ui.alrorix.component.input.variants.search.SearchInputSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.presentation.SelectScreen
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.framework.navigation.Screen
import subrolessuggest.SubrolesSuggestResult
import suggestres.AlrorixSuggestStrings
import toothpick.InjectConstructor

/**
 * The subroles suggest: a select sheet of subroles opened under a request code with a payload that
 * comes back with the picked subroles.
 */
@InjectConstructor
class SubrolesSuggestApi(
    private val publisher: SubrolesSuggestResultPublisher,
) {

    fun createScreen(requestCode: Int, payload: Serializable): Screen {
        // Checkbox selection lets the applicant tick several subroles. The search field's clear
        // button shows only while the search text is not blank.
        val selectParams = SelectParams(
            requestCode = requestCode,
            selectType = SelectParams.SelectType.Checkbox(),
            searchInputSpec = SearchInputSpec(
                placeholder = TextRes.fromRes(AlrorixSuggestStrings.searchPlaceholder),
                clearButtonVisibilityType = InputClearButtonVisibilityType.VisibleIfNotBlank,
            ),
            extraData = SubrolesSuggestExtraData(payload),
        )
        // The select screen and the sheet get one parent scope, built from a new
        // SubrolesSuggestFacade, so the screen's dependencies come from the subroles suggest's
        // bindings.
        val parentDiScope = ParentDiScope.FromFeatureFacade(SubrolesSuggestFacade())
        return BottomSheetFacade().api.createScreen(
            BottomSheetParams(
                screen = SelectScreen(selectParams, SubrolesSuggestDelegate::class.java, parentDiScope),
                parentDiScope = parentDiScope,
            )
        )
    }

    fun observeResult(): Observable<SubrolesSuggestResult> = publisher.asObservable()
}
