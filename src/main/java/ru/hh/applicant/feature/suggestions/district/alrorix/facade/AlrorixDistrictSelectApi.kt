/*
 * Opens the district select screen and returns its results. createSelectScreen gives the shared
 * select screen the delegate class and a new facade as parent scope. The delegate then emits
 * picked districts through AlrorixDistrictSelectResultPublisher, which observeMultipleResult
 * listens to, keeping only results whose request code matches.
 */
package ru.hh.applicant.feature.suggestions.district.alrorix.facade

import io.reactivex.Observable
import ru.hh.applicant.feature.suggestions.district.alrorix.model.DistrictItem
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.presentation.SelectScreen
import toothpick.InjectConstructor

@InjectConstructor
class AlrorixDistrictSelectApi(
    private val resultPublisher: AlrorixDistrictSelectResultPublisher
) {

    /**
     * The select screen builds AlrorixDistrictSelectDelegate itself, so its dependencies must be
     * bound in the feature facade's scope.
     */
    fun createSelectScreen(selectParams: SelectParams): SelectScreen {
        return SelectScreen(
            selectParams = selectParams,
            selectDelegateClass = AlrorixDistrictSelectDelegate::class.java,
            parentDiScope = ParentDiScope.FromFeatureFacade(AlrorixDistrictSelectFacade())
        )
    }

    /**
     * The delegate stamps each result with SelectParams.requestCode, so pass that same code here
     * to receive it.
     */
    fun observeMultipleResult(requestCode: Int): Observable<List<DistrictItem>> {
        return resultPublisher.asObservable()
            .filter { it.requestCode == requestCode }
            .map { it.items }
    }
}
