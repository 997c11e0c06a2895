/*
 * Builds the region selection screen and exposes selected regions as an Rx stream. createScreen
 * pairs the shared select screen with RegionSelectDelegate and a region feature facade as parent
 * DI scope. Results come back through the injected RegionSelectResultPublisher, split by request
 * code so each caller gets only its own selections.
 */
package ru.hh.shared.feature.suggestions.alrorix_region.facade

import io.reactivex.Observable
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.presentation.SelectScreen
import ru.hh.shared.feature.suggestions.alrorix_region.RegionSelectDelegate
import ru.hh.shared.feature.suggestions.alrorix_region.model.RegionItem
import toothpick.InjectConstructor

@InjectConstructor
class RegionSelectApi(private val publisher: RegionSelectResultPublisher) {

    fun createScreen(selectParams: SelectParams): SelectScreen {
        // A new RegionSelectFacade is constructed on every call and handed over as the screen's
        // parent scope.
        return SelectScreen(selectParams, RegionSelectDelegate::class.java,
            ParentDiScope.FromFeatureFacade(RegionSelectFacade())
        )
    }

    // Only results addressed to the given request code are passed on
    fun observeMultipleResult(requestCode: Int): Observable<List<RegionItem>> {
        return publisher.asObservable()
            .filter { it.requestCode == requestCode }
            .map { it.items }
    }

}
