/*
 * Tells Toothpick how to build the ApplicantRootViewModel that ApplicantRootActivity's
 * RootViewModelHolder asks the app scope for. createInstance resolves each constructor argument
 * from the given scope, among them the ApplicantInitializer and the ApplicantRootUiEventPublisher
 * built by their own factories, and then calls the constructor once. Every flag reports false, so
 * this factory marks no scope, singleton or releasable object, and each createInstance call builds
 * a new view model, which the holder then keeps for as long as it lives.
 */
package ru.hh.android.feature.root

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class ApplicantRootViewModel__Factory : Factory<ru.hh.android.feature.root.ApplicantRootViewModel> {

  /**
   * The object is built in the very scope that asked for it, so its dependencies are looked up
   * there and in that scope's parents.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  /**
   * Arguments are passed by position, so the order of these lookups must match the constructor's
   * parameter order; they are resolved one after another, and if any lookup fails the call ends
   * before the constructor runs.
   */
  override fun createInstance(scope: Scope): ru.hh.android.feature.root.ApplicantRootViewModel {
    return ru.hh.android.feature.root.ApplicantRootViewModel(
      scope.getInstance(ru.hh.android.navigation.RootNavigationDispatcher::class.java),
      scope.getInstance(ru.hh.android.feature.root.RootSmartRouter::class.java),
      scope.getInstance(database.AppDatabase::class.java),
      scope.getInstance(ru.hh.android.feature.init.ApplicantInitializer::class.java),
      scope.getInstance(ru.hh.android.deep_link_processor.ApplicantDeepLinkResolver::class.java),
      scope.getInstance(ru.hh.applicant.feature.auth.screen.domain.ApplicantAuthLinkInteractor::class.java),
      scope.getInstance(experiments.facade.ExperimentsInteractor::class.java),
      scope.getInstance(ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor::class.java),
      scope.getInstance(ru.hh.android.feature.root.analytics.ApplicantRootAnalytics::class.java),
      scope.getInstance(ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource::class.java),
      scope.getInstance(ru.hh.android.feature.root.SplashScreenTimeProvider::class.java),
      scope.getInstance(ru.hh.applicant.core.remote_config.ApplicantRemoteConfig::class.java),
      scope.getInstance(push_log.UserPushLogInteractor::class.java),
      scope.getInstance(ru.hh.shared.core.push.token.PushTokenManager::class.java),
      scope.getInstance(ru.hh.shared.core.data_source.region.CountryHostSource::class.java),
      scope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java),
      scope.getInstance(ru.hh.android.di.module.user.UserInteractor::class.java),
      scope.getInstance(ru.hh.android.feature.root.ApplicantRootUiEventPublisher::class.java),
      scope.getInstance(ru.hh.shared.core.startup_dialogs_manager.StartupDialogsManager::class.java),
      scope.getInstance(ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository::class.java),
      scope.getInstance(ru.hh.shared.core.data_source.data.device.DeviceInfoService::class.java),
      scope.getInstance(ru.hh.shared.core.app_launch_data.AppLaunchDataSource::class.java),
      scope.getInstance(ru.hh.firebase_performance_metrics.PerformanceMetricsRepository::class.java),
      scope.getInstance(ru.hh.shared.feature.captcha.domain.CaptchaInteractor::class.java),
      scope.getInstance(ru.hh.android.feature.root.splash.analytics.RootSplashScreenAnalytics::class.java),
      scope.getInstance(pingback.PingbackSender::class.java),
      scope.getInstance(ru.hh.android.feature.root.push.ApplicantRootFromPushSource::class.java),
      scope.getInstance(ru.hh.shared.core.analytics.appsflyer.deeplink.DeferredDeepLinkProcessor::class.java),
      scope.getInstance(appconfig.AppFeatureConfig::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
