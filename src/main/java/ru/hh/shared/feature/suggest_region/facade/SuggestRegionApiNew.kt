package ru.hh.shared.feature.suggest_region.facade

import com.github.terrakok.modo.Screen
import io.reactivex.Observable
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.feature.suggest_region.domain.model.SuggestRegionParamsNew
import ru.hh.shared.feature.suggest_region.domain.model.SuggestRegionResultNew
import ru.hh.shared.feature.suggestions.alrorix_region.facade.RegionSelectFacade
import ru.hh.shared.feature.suggestions.alrorix_region.facade.RegionSelectResultPublisher

/**
 * The region suggest screen runs on the region select: one region is picked, and it comes back
 * under the params' request code.
 */
class SuggestRegionApiNew {

    fun createScreen(params: SuggestRegionParamsNew): Screen = RegionSelectFacade().api.createScreen(
        SelectParams(
            requestCode = params.requestCode,
            selectType = SelectParams.SelectType.Radio(),
            searchInputSpec = null,
        )
    )

    /**
     * Every region picked on a region select, with the code it was opened under.
     */
    fun observeResult(): Observable<SuggestRegionResultNew> =
        RegionSelectFacade().scope.getInstance(RegionSelectResultPublisher::class.java).asObservable()
            .filter { it.items.isNotEmpty() }
            .map { result -> SuggestRegionResultNew(result.requestCode, result.items.first().id, result.items.first().value) }
}
