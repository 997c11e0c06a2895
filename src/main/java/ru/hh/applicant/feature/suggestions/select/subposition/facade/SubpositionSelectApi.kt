/*
 * Opens a subposition selection bottom sheet and exposes the picks made in it. The screen is built
 * with a delegate class and a parent scope taken from a fresh facade, and results come from the
 * injected publisher.
 */
package ru.hh.applicant.feature.suggestions.select.subposition.facade

import io.reactivex.Observable

import result.SelectResult

import ru.hh.applicant.feature.suggestions.select.subposition.SubpositionSelectDelegate
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.presentation.SelectBottomSheetScreenV1

import toothpick.InjectConstructor

@InjectConstructor
class SubpositionSelectApi(
    private val resultPublisher: SubpositionSelectResultPublisher
) {
    fun createSelectScreen(selectParams: SelectParams): SelectBottomSheetScreenV1 {
        return SelectBottomSheetScreenV1(
            selectParams, SubpositionSelectDelegate::class.java, ParentDiScope.FromFeatureFacade(SubpositionSelectFacade())
        )
    }

    /**
     * Filters by request code, so listening with code 7 ignores a result that carries code 3.
     */
    fun observeSingleResult(requestCode: Int): Observable<SelectResult> {
        return resultPublisher.asObservable().filter { it.requestCode == requestCode }
    }
}
