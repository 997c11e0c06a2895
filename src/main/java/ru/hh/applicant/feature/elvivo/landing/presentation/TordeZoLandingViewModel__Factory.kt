/*
 * Toothpick factory for the landing's view model. It takes all nine constructor arguments from the
 * given scope in constructor order. That scope must bind or be able to build each of them,
 * TordeZoLandingParams and TordeZoLandingFeatureDeps included.
 */
package ru.hh.applicant.feature.elvivo.landing.presentation

import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.feature.elvivo.core.common.presentation.converter.TordeZoUiErrorConverter
import ru.hh.applicant.feature.elvivo.faq.facade.TordeZoFAQFeatureApi
import ru.hh.applicant.feature.elvivo.landing.analytics.TordeZoLandingAnalytics
import ru.hh.applicant.feature.elvivo.landing.domain.mvi.TordeZoLandingFeature
import ru.hh.applicant.feature.elvivo.landing.facade.TordeZoLandingFeatureDeps
import ru.hh.applicant.feature.elvivo.landing.presentation.model.TordeZoLandingParams
import ru.hh.applicant.feature.elvivo.landing.presentation.model.converter.TordeZoLandingUiConverter
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

internal class TordeZoLandingViewModel__Factory : Factory<TordeZoLandingViewModel> {
  public override fun createInstance(scope: Scope): TordeZoLandingViewModel {
    val targetScope = getTargetScope(scope)
    // The feature comes from its own factory, which sets no scope flag. Unless a module binds it
    // otherwise, each view model built here gets a new feature, and onCleared disposes that
    // feature with the view model.
    return TordeZoLandingViewModel(
      targetScope.getInstance(SchedulersProvider::class.java),
      targetScope.getInstance(TordeZoLandingFeature::class.java),
      targetScope.getInstance(TordeZoLandingUiConverter::class.java),
      targetScope.getInstance(TordeZoUiErrorConverter::class.java),
      targetScope.getInstance(TordeZoLandingParams::class.java),
      targetScope.getInstance(TordeZoLandingAnalytics::class.java),
      targetScope.getInstance(TordeZoLandingFeatureDeps::class.java),
      targetScope.getInstance(TordeZoFAQFeatureApi::class.java),
      targetScope.getInstance(RootNavigationDispatcher::class.java),
    )
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * With every flag false the view model itself is unscoped, so each request builds a new one
   * unless a module binds it.
   */
  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
