/*
 * Toothpick factory for the FAQ view model. It resolves six dependencies from the given scope and
 * passes them by position, so their order has to follow the constructor's parameters. The feature
 * and the params have to be reachable from that scope, which the FAQ fragment's module makes sure
 * of.
 */
package ru.hh.applicant.feature.elvivo.faq.presentation

import ru.hh.applicant.feature.elvivo.core.common.presentation.converter.TordeZoUiErrorConverter
import ru.hh.applicant.feature.elvivo.faq.analytics.TordeZoFAQAnalytics
import ru.hh.applicant.feature.elvivo.faq.domain.mvi.TordeZoFAQFeature
import ru.hh.applicant.feature.elvivo.faq.presentation.model.TordeZoFAQParams
import ru.hh.applicant.feature.elvivo.faq.presentation.model.converter.TordeZoFAQUiConverter
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class TordeZoFAQViewModel__Factory : Factory<TordeZoFAQViewModel> {
  /**
   * createInstance builds a new view model on each call. The one-per-screen rule comes from the
   * fragment's singleton() binding, not from these flags, which are all false.
   */
  public override fun createInstance(scope: Scope): TordeZoFAQViewModel {
    val targetScope = getTargetScope(scope)
    return TordeZoFAQViewModel(
      targetScope.getInstance(SchedulersProvider::class.java),
      targetScope.getInstance(TordeZoFAQFeature::class.java),
      targetScope.getInstance(TordeZoFAQUiConverter::class.java),
      targetScope.getInstance(TordeZoUiErrorConverter::class.java),
      targetScope.getInstance(TordeZoFAQParams::class.java),
      targetScope.getInstance(TordeZoFAQAnalytics::class.java),
    )
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
