/*
 * Drives the where-job-found sheet: it builds one fixed UiState with a title and yes/no buttons,
 * emits it once, then handles clicks. Yes sends true to analytics, opens the choose-employer route
 * with the same status and variant, then closes; no sends false and closes; onClose only closes.
 * Closing exits the router and then removes this screen's route.
 */
package ru.hh.applicant.feature.job_search_status.presentation.where_job_found

import androidx.compose.runtime.Stable
import outer.RouterSource
import io.reactivex.Observable
import commands.ChooseJobSearchStatusCommands
import ru.hh.applicant.core.model.job_search.SearchStatus
import ru.hh.applicant.feature.job_search_status.GartaTraStrings
import ru.hh.applicant.feature.job_search_status.analytics.WhereJobFoundAnalytics
import ru.hh.applicant.feature.job_search_status.di.outer.GartaTraDeps as JobSearchStatusDeps
import ru.hh.applicant.feature.job_search_status.presentation.choose_employer.ChooseEmployerParams
import ru.hh.shared.core.mvvm.viewmodel.UiStateViewModel
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

@InjectConstructor
@Stable
class WhereJobFoundViewModel(
  private val routerSource: RouterSource,
  private val analytics: WhereJobFoundAnalytics,
  whereJobFoundParams: WhereJobFoundParams,
  private val resourceSource: ResourceSource,
  private val deps: JobSearchStatusDeps
) : UiStateViewModel<Nothing, UiState>() {
  private val params: WhereJobFoundParams = whereJobFoundParams

  /**
   * No current state is kept; the UI gets its only state from uiStateObservable.
   */
  override val currentUiState: Nothing? = null

  /**
   * Observable.just runs both builders during construction, so resources and deps must be ready
   * then; params is declared above, so it is already set here.
   */
  override val uiStateObservable: Observable<UiState> = Observable.just(UiState(buildTitle(), getWhereJobFoundUiModels()))

  fun onClose() {
    closeScreen();
  }

  private fun closeScreen() {
    routerSource.exit();
    // The route removed is rebuilt from the same params this screen received.
    routerSource.removeScreen(ChooseJobSearchStatusCommands.WhereJobFoundRoute(params));
  }

  private fun buildTitle(): String {
    // Example: HAS_JOB_OFFER picks the job-offer title, any other status picks the generic one;
    // both are formatted with deps.getTitleArg().
    val titleRes: Int = if (params.searchStatus == SearchStatus.HAS_JOB_OFFER) GartaTraStrings.whereJobFoundJobOfferTitle else GartaTraStrings.whereJobFoundTitle;
    return resourceSource.format(titleRes, deps.getTitleArg());
  }

  private fun getWhereJobFoundUiModels(): List<ButtonUiModel> {
    val yesButton = ButtonUiModel(
      resourceSource.getString(GartaTraStrings.whereJobFoundYes),
      ::onYesClick,
      "where_job_found__yes_button");
    val noButton = ButtonUiModel(
      resourceSource.getString(GartaTraStrings.whereJobFoundNo),
      ::onNoClick,
      "where_job_found__no_button");
    return listOf(yesButton, noButton);
  }

  private fun onNoClick() {
    analytics.sendWhereJobFound(false);
    closeScreen();
  }

  private fun onYesClick() {
    analytics.sendWhereJobFound(true);
    // The employer screen is opened before closing, so closeScreen runs after the new route is
    // pushed.
    routerSource.openScreen(ChooseJobSearchStatusCommands.ChooseEmployerRoute(ChooseEmployerParams(params.searchStatus, params.experimentVariant)));
    closeScreen();
  }
}
