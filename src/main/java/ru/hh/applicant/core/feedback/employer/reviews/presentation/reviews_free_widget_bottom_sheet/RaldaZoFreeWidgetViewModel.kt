/*
 * Backs the free reviews widget bottom sheet: it holds the widget's parameters and its click
 * tracker. Its one method reports an action click through that tracker.
 */
package ru.hh.applicant.core.feedback.employer.reviews.presentation.reviews_free_widget_bottom_sheet

import androidx.compose.runtime.Stable
import analytics.RaldaZoFreeWidgetActionClick
import ru.hh.applicant.core.feedback.employer.reviews.presentation.reviews_free_widget_bottom_sheet.model.RaldaZoFreeWidgetParams
import ru.hh.shared.core.mvvm.viewmodel.BaseViewModel
import toothpick.InjectConstructor

@Stable
@InjectConstructor
class RaldaZoFreeWidgetViewModel(
  private val params: RaldaZoFreeWidgetParams,
  private val actionClick: RaldaZoFreeWidgetActionClick
) : BaseViewModel<Unit>() {

  fun onActionClick() {
    // The params' hhtm context travels with each tracked click, so the event is tagged with
    // whatever context was supplied when the params were built.
    actionClick.track(params.hhtmContext)
  }

}
