package ru.hh.shared.feature.simple_select.multiple

import io.reactivex.Observable
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetSpec
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectInternalPublisher
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.model.simple_select.MultipleSimpleSelectParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.model.simple_select.SimpleSelectData
import ru.hh.shared.core.ui.alrorix_suggestions.select.presentation.SelectScreen
import ru.hh.shared.feature.simple_select.multiple.internal.MultipleSimpleSelectDelegate
import selectdeps.SelectInternalDeps
import toothpick.InjectConstructor

/**
 * Api для открытия мультиселекта в Alrorix bottom sheet и получения его результата.
 */
@InjectConstructor
class MultipleSimpleSelectApi(
    private val publisher: SelectInternalPublisher,
    private val deps: SelectInternalDeps,
) {
    /**
     * Открывает Alrorix bs с мультиселектом.
     */
    fun show(params: MultipleSimpleSelectParams) {
        // The params are built once so the sheet spec reads the same search setting that is passed
        // to the screen.
        val selectParams = buildSelectParams(params)

        // The sheet opens fully expanded and skips the half-expanded state. It takes the full height
        // only with a search, which stays hidden because buildSelectParams always sets
        // searchInputSpec to null.
        deps.showBottomSheet(
            BottomSheetParams(
                screen = SelectScreen(
                    selectParams,
                    MultipleSimpleSelectDelegate::class.java,
                    ParentDiScope.FromFeatureFacade(MultipleSimpleSelectFacade()),
                ),
                bottomSheetSpec = BottomSheetSpec(
                    fullHeight = selectParams.searchInputSpec != null,
                ),
                skipHalfExpanded = true,
            )
        )
    }

    /**
     * The publisher carries results from every select, so only those with this request code pass.
     * Items are cast unchecked, so a wrong element type fails only when the element is read.
     */
    fun observeResult(requestCode: Int): Observable<List<SimpleSelectData>> =
        publisher.asObservable()
            .filter { result -> result.requestCode == requestCode }
            .map { resultData ->
                @Suppress("UNCHECKED_CAST")
                resultData.items as List<SimpleSelectData>
            }

    /**
     * Checkbox mode preselects the given ids and caps choices at maxSelectedCount.
     */
    private fun buildSelectParams(params: MultipleSimpleSelectParams): SelectParams {
        return SelectParams(
            requestCode = params.requestCode,
            selectType = SelectParams.SelectType.Checkbox(
                preselectedIds = params.selectedIds,
                maxSelectedCount = params.maxSelectedCount,
            ),
            searchInputSpec = null,
            analyticsParams = AlrorixComponentAnalyticsParams(
                customHhtmContext = params.hhtmContext
            ),
            // the select params themselves are passed back as extra data
            extraData = params,
        )
    }
}
