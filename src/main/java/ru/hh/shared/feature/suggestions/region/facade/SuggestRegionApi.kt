/*
 * Adapts the generic region select to the region suggest and holds no state. createScreen builds
 * SelectParams with the given regions' ids pre-checked and the caller's title, then shows
 * RegionSelectFacade's screen in a bottom sheet. observeResult asks RegionSelectFacade for results
 * under the same fixed code and turns each picked item back into a Region. The screen and its
 * result are tied together only through REQUEST_CODE.
 */
package ru.hh.shared.feature.suggestions.region.facade

import io.reactivex.Observable
import regionsuggest.SuggestRegionParams
import regionsuggest.SuggestRegionResult
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.core.model.region.Region
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputClearButtonVisibilityType
import ru.hh.shared.core.ui.alrorix.component.input.variants.search.SearchInputSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSize
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.common.SuggestNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.framework.navigation.Screen
import ru.hh.shared.feature.suggestions.alrorix_region.facade.RegionSelectFacade
import suggestres.AlrorixSuggestStrings
import textres.TextResFactory
import toothpick.InjectConstructor

/**
 * The region suggest runs on the region select: its screen is the region select sheet under the
 * suggest's title, and its result is what that select applies under the suggest's request code.
 */
@InjectConstructor
class SuggestRegionApi {

    /**
     * The preset is built from region ids only, and the navigation bar title is the caller's plain
     * string rather than a resource.
     */
    fun createScreen(params: SuggestRegionParams): Screen {
        val selectParams = SelectParams(
            requestCode = REQUEST_CODE,
            selectType = SelectParams.SelectType.Checkbox(params.regions.map { it.id }),
            searchInputSpec = SearchInputSpec(
                placeholder = TextRes.fromRes(AlrorixSuggestStrings.searchPlaceholder),
                clearButtonVisibilityType = InputClearButtonVisibilityType.VisibleIfNotBlank,
            ),
            customNavigationBarSpec = SuggestNavigationBarSpec(
                title = NavigationBarTitleSpec.Static(
                    title = TextResFactory.fromString(params.title),
                    size = NavigationBarTitleSize.Standard,
                ),
                isBackButtonVisible = true,
                isSearchVisible = true,
            ),
        )
        // RegionSelectFacade is the parent DI scope of the sheet, so the select content resolves
        // its dependencies there.
        return BottomSheetFacade().api.createScreen(
            BottomSheetParams(
                screen = RegionSelectFacade().api.createScreen(selectParams),
                parentDiScope = ParentDiScope.FromFeatureFacade(RegionSelectFacade()),
            )
        )
    }

    /**
     * Each emitted list becomes one SuggestRegionResult in the same order, with the item's value
     * as Region.name and its id as Region.id.
     */
    fun observeResult(): Observable<SuggestRegionResult> =
        RegionSelectFacade().api.observeMultipleResult(REQUEST_CODE)
            .map { items -> SuggestRegionResult(items.map { Region(name = it.value, id = it.id) }) }

    /**
     * Private, so outside code cannot reuse this code; createScreen and observeResult must keep
     * using the same value.
     */
    private companion object {
        const val REQUEST_CODE = 0x5E61
    }
}
