/*
 * Opens the metro select sheet and exposes its outcome. createAlrorixScreen turns
 * ChooseMetroAndLineParams into SelectParams whose preset ids use the same type-prefixed form as
 * MetroItem.id, so pre-picked lines and stations match the loaded items. createScreen wraps that
 * screen in a bottom sheet. Applied picks travel from MetroSelectDelegate through the injected
 * MetroStationPublisher to observeResult.
 */
package ru.hh.shared.feature.suggestions.metro.facade

import io.reactivex.Observable
import metroresult.MetroResult
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputClearButtonVisibilityType
import ru.hh.shared.core.ui.alrorix.component.input.variants.search.SearchInputSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.presentation.SelectScreen
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.framework.navigation.Screen
import ru.hh.shared.feature.suggestions.metro.domain.MetroStationPublisher
import ru.hh.shared.feature.suggestions.metro.facade.model.ChooseMetroAndLineParams
import ru.hh.shared.feature.suggestions.metro.presentation.MetroExtraData
import ru.hh.shared.feature.suggestions.metro.presentation.MetroItem
import ru.hh.shared.feature.suggestions.metro.presentation.MetroSelectDelegate
import suggestres.AlrorixSuggestStrings
import toothpick.InjectConstructor

/**
 * The metro suggest: a select sheet of the city's lines and stations with the params' ones picked,
 * as a sheet screen or as a screen of its own, and the lines and stations applied on it.
 */
@InjectConstructor
class MetroFeatureApi(
    private val publisher: MetroStationPublisher,
) {

    /**
     * A station with id "5" becomes "STATION:5" and a line with id "5" becomes "LINE:5", so equal
     * raw ids stay distinct. The city id travels as MetroExtraData, which MetroSelectDelegate
     * reads back.
     */
    fun createAlrorixScreen(params: ChooseMetroAndLineParams): SelectScreen {
        val selectParams = SelectParams(
            requestCode = params.requestCode,
            selectType = SelectParams.SelectType.Checkbox(
                params.selectedStations.map { MetroItem.selectId(it.type, it.id) }
            ),
            searchInputSpec = SearchInputSpec(
                placeholder = TextRes.fromRes(AlrorixSuggestStrings.searchPlaceholder),
                clearButtonVisibilityType = InputClearButtonVisibilityType.VisibleIfNotBlank,
            ),
            analyticsParams = AlrorixComponentAnalyticsParams(customHhtmContext = params.hhtmContext),
            extraData = MetroExtraData(params.cityId),
        )
        // A MetroFeatureFacade is the parent DI scope, so MetroSelectDelegate is resolved where
        // MetroStationPublisher and MetroInteractor are bound.
        return SelectScreen(selectParams, MetroSelectDelegate::class.java, ParentDiScope.FromFeatureFacade(MetroFeatureFacade()))
    }

    /**
     * Same select screen, placed in a bottom sheet that also takes the metro facade as its parent
     * DI scope.
     */
    fun createScreen(params: ChooseMetroAndLineParams): Screen =
        BottomSheetFacade().api.createScreen(
            BottomSheetParams(
                screen = createAlrorixScreen(params),
                parentDiScope = ParentDiScope.FromFeatureFacade(MetroFeatureFacade()),
            )
        )

    /**
     * Passes on every MetroResult the publisher emits; no filtering by request code happens here.
     */
    fun observeResult(): Observable<MetroResult> = publisher.asObservable()
}
