package ru.hh.applicant.feature.suggestions.region.feature

import com.github.terrakok.modo.Screen
import io.reactivex.Observable
import ru.hh.shared.core.model.region.Region
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputClearButtonVisibilityType
import ru.hh.shared.core.ui.alrorix.component.input.variants.search.SearchInputSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.feature.suggestions.alrorix_region.facade.RegionSelectFacade
import ru.hh.shared.feature.suggestions.alrorix_region.facade.RegionSelectResultPublisher
import suggestres.AlrorixSuggestStrings
import textres.TextResFactory

/**
 * The region suggest runs on the region select: the typed text finds the server's regions of every
 * level, one region is picked, and it comes back under the params' request code. Its search field
 * shows the region picked before, if any.
 */
class RegionSuggestApi {

    fun createScreen(params: RegionSuggestParams): Screen = RegionSelectFacade().api.createScreen(
        SelectParams(
            requestCode = params.requestCode,
            selectType = SelectParams.SelectType.Radio(),
            searchInputSpec = SearchInputSpec(
                placeholder = params.preselectedRegionName.takeIf { it.isNotBlank() }?.let(TextResFactory::fromString)
                    ?: TextRes.fromRes(AlrorixSuggestStrings.searchPlaceholder),
                clearButtonVisibilityType = InputClearButtonVisibilityType.VisibleIfNotBlank,
            ),
        )
    )

    /**
     * Every region select's result with the code it was opened under.
     */
    fun observeResult(): Observable<RegionSuggestResult> =
        RegionSelectFacade().scope.getInstance(RegionSelectResultPublisher::class.java).asObservable()
            .map { result -> RegionSuggestResult(result.requestCode, result.items.map { Region(name = it.value, id = it.id) }) }
}
