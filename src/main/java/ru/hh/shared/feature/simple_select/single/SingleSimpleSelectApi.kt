/*
 * Opens a single-choice select and reads its result back. show turns SingleSimpleSelectParams into
 * SelectParams and opens a SelectScreen in a bottom sheet backed by SingleSimpleSelectDelegate.
 * observeResult listens on the same SelectInternalPublisher. The two sides are linked only by
 * requestCode, which show copies into SelectParams and observeResult filters on.
 */
package ru.hh.shared.feature.simple_select.single

import selectdeps.SelectInternalDeps

import io.reactivex.Observable

import java.util.Optional

import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectInternalPublisher
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.model.simple_select.SimpleSelectData
import ru.hh.shared.core.ui.alrorix_suggestions.select.model.simple_select.SingleSimpleSelectParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.presentation.SelectScreen
import ru.hh.shared.feature.simple_select.single.internal.SingleSimpleSelectDelegate

import toothpick.InjectConstructor

@InjectConstructor
class SingleSimpleSelectApi(
  private val publisher: SelectInternalPublisher,
  private val deps: SelectInternalDeps,
) {
  /**
   * Events for other request codes are skipped. Each matching event yields one Optional holding
   * its first item if that item is a SimpleSelectData; an empty list or an item of another type
   * yields Optional.empty().
   */
  fun observeResult(requestCode: Int): Observable<Optional<SimpleSelectData>> =
    publisher
      .asObservable()
      .filter { it.requestCode == requestCode }
      .flatMap {
        Observable.just(
          it.items
            .firstOrNull()
            .let { it as? SimpleSelectData }
            ?.let { Optional.of(it) }
            ?: Optional.empty()
        )
      }

  fun show(params: SingleSimpleSelectParams) {
    val selectParams = params.toSelectParams()
    // skipHalfExpanded is always true here, because toSelectParams sets searchInputSpec to null.
    deps.showBottomSheet(
      BottomSheetParams(
        screen = SelectScreen(
          selectParams = selectParams,
          selectDelegateClass = SingleSimpleSelectDelegate::class.java,
          parentDiScope = ParentDiScope.FromFeatureFacade(SingleSimpleSelectFacade()),
        ),
        skipHalfExpanded = selectParams.searchInputSpec == null,
        isDraggable = true,
      )
    )
  }

  private fun SingleSimpleSelectParams.toSelectParams(): SelectParams {
    // Maps the feature's rule to the facade's rule one to one. The when is exhaustive, so adding a
    // new rule type requires a branch here.
    val applyRule = when (appliedRule) {
      is SingleSimpleSelectParams.SingleSelectAppliedRule.ButtonApply ->
        SelectParams.SelectMode.Single.AppliedRule.ButtonApply
      is SingleSimpleSelectParams.SingleSelectAppliedRule.ImmediateApply ->
        SelectParams.SelectMode.Single.AppliedRule.ImmediateApply
    }
    // Radio and Label both get the same preselected id and rule; only the SelectType subclass
    // differs.
    val type = when (selectType) {
      SingleSimpleSelectParams.SingleSelectType.Radio ->
        SelectParams.SelectType.Radio(
          preselectedId = selectedId,
          appliedRule = applyRule,
        )
      SingleSimpleSelectParams.SingleSelectType.Label ->
        SelectParams.SelectType.Label(
          preselectedId = selectedId,
          appliedRule = applyRule,
        )
    }
    // extraData = this passes the receiving params object on unchanged, so the screen's delegate
    // can read every field of it.
    return SelectParams(
      requestCode = requestCode,
      selectType = type,
      searchInputSpec = null,
      analyticsParams = AlrorixComponentAnalyticsParams(
        customHhtmContext = hhtmContext,
      ),
      extraData = this,
    )
  }
}
