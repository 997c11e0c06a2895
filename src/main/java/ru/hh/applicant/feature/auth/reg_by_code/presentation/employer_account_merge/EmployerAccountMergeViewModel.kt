/*
 * Connects the shared registration-by-code feature to the merge screen. The UI state comes from
 * the feature's state stream and is reduced to whether a merge is available. Feature news is
 * filtered for code-confirmation events, which then open the confirmation screen. Each click
 * handler first records analytics, then either sends an action to the feature or navigates. The
 * startFromEmployerAccountMerge flag decides whether finishing closes the flow or continues to
 * registration.
 */
package ru.hh.applicant.feature.auth.reg_by_code.presentation.employer_account_merge

import feature.FeatureAction
import feature.FeatureNews
import feature.FeatureState
import io.reactivex.Observable
import mapper.authCodeParamsFactory
import navigation.AuthRouterSource
import routes.AuthRoute
import ru.hh.applicant.feature.auth.core.domain.analytics.EmployeeAppRedirectAnalytics
import ru.hh.applicant.feature.auth.core.domain.model.AuthRegByCodeParams
import ru.hh.applicant.feature.auth.reg_by_code.analytics.EmployerAccountMergeAnalytics
import ru.hh.applicant.feature.auth.reg_by_code.domain.mvi.AuthRegByCodeFeatureWrapper
import ru.hh.applicant.feature.auth.reg_by_code.presentation.auth_code_confirm.model.AuthCodeConfirmParams
import ru.hh.applicant.feature.auth.reg_by_code.routing.AuthRegByCodeRouter
import ru.hh.shared.core.data_source.region.PlayMarketApplicationsRouter
import ru.hh.shared.core.data_source.region.SourceTypeParameter
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

@InjectConstructor
internal class EmployerAccountMergeViewModel(
  private val featureWrapper: AuthRegByCodeFeatureWrapper,
  private val routerSource: AuthRouterSource,
  private val applicationsRouter: PlayMarketApplicationsRouter,
  private val router: AuthRegByCodeRouter,
  private val params: AuthRegByCodeParams,
  private val analytics: EmployerAccountMergeAnalytics,
  private val employeeAppRedirectAnalytics: EmployeeAppRedirectAnalytics,
  override val schedulers: SchedulersProvider
) : MviViewModel<Nothing, EmployerAccountMergeUiState, FeatureState, FeatureNews>() {

  override val featureStateObservable: Observable<FeatureState> = featureWrapper.stateObservable()
  override val featureNewsObservable: Observable<FeatureNews> = featureWrapper.newsObservable()
  override val uiStateConverter: (FeatureState) -> EmployerAccountMergeUiState
    get() = { state ->
      EmployerAccountMergeUiState((state as? FeatureState.Loaded)?.isMergeAvailable() ?: false)
    }

  fun onCloseClick() {
    analytics.trackCloseClick()
    // When this screen started the flow, it goes back through the auth router before finishMerge
    // also closes this router.
    if (params.startFromEmployerAccountMerge) {
      routerSource.goBack()
    }
    finishMerge(true)
  }

  /**
   * Sends the clear-login choice to the feature, then either closes the screen when it started the
   * flow or navigates to registration with the same params.
   */
  fun finishMerge(clearLogin: Boolean) {
    featureWrapper.accept(FeatureAction.ClearLogin(clearLogin))
    if (params.startFromEmployerAccountMerge) {
      router.close()
    } else {
      router.navigate(AuthRoute.Registration(params))
    }
  }

  fun onCancelClick() {
    analytics.trackCancelClick()
    // Only hides the merge UI through feature state; no navigation happens.
    featureWrapper.accept(FeatureAction.SetAccountMergeVisible(false))
  }

  fun onEmployerAppClick() {
    analytics.trackEmployerAppClick()
    // The callback receives the redirect details and records the redirect together with the
    // account source from the merge analytics.
    applicationsRouter.openEmployerApp(SourceTypeParameter.WRONG_USER_ROLE) { redirectParams ->
      employeeAppRedirectAnalytics.trackRedirect(
        analytics.getAccountSource(),
        redirectParams.screenTypeName,
        redirectParams.sourceTypeName,
      )
    }
  }

  fun onRegisterClick() {
    analytics.trackRegisterClick()
    routerSource.openAuthFlow(authCodeParamsFactory(params))
  }

  override fun processNews(news: FeatureNews) {
    // Only confirmable code-confirmation news navigates; all other news is ignored.
    if (news is FeatureNews.ShowAuthCodeConfirm && news.isConfirmable()) {
      // The full-screen mode comes from the original request params, and the code comes from the
      // news.
      val authCodeParams = AuthCodeConfirmParams(
        params.requestParams.isFullScreenMode,
        news.code()
      )
      router.navigateForward(AuthRoute.AuthCodeConfirm(authCodeParams))
    }
  }
}
