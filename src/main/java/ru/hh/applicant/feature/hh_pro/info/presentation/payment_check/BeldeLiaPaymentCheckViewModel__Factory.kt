/*
 * Creates the payment check view model for Toothpick by pulling each constructor argument from the
 * scope it is given and passing them in declaration order.
 */
package ru.hh.applicant.feature.hh_pro.info.presentation.payment_check

import ru.hh.applicant.feature.hh_pro.info.domain.mvi.BeldeLiaInfoAggregator
import ru.hh.applicant.feature.hh_pro.info.facade.BeldeLiaInfoFeatureDependencies
import ru.hh.applicant.feature.hh_pro.info.presentation.payment_check.converter.BeldeLiaPaymentCheckUiConverter
import ru.hh.applicant.feature.hh_pro.info.presentation.payment_check.model.BeldeLiaPaymentCheckParams
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

internal class BeldeLiaPaymentCheckViewModel__Factory : Factory<BeldeLiaPaymentCheckViewModel> {

  override fun createInstance(scope: Scope): BeldeLiaPaymentCheckViewModel {
    // The target scope is the requesting scope itself, so the params bound by the screen's
    // ProvideScope are found there.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(SchedulersProvider::class.java) as SchedulersProvider
    val param2 = targetScope.getInstance(BeldeLiaPaymentCheckUiConverter::class.java) as BeldeLiaPaymentCheckUiConverter
    val param3 = targetScope.getInstance(BeldeLiaInfoFeatureDependencies::class.java) as BeldeLiaInfoFeatureDependencies
    val param4 = targetScope.getInstance(BeldeLiaPaymentCheckParams::class.java) as BeldeLiaPaymentCheckParams
    val param5 = targetScope.getInstance(BeldeLiaInfoAggregator::class.java) as BeldeLiaInfoAggregator
    // Arguments follow constructor order: schedulers, converter, dependencies, params, then the
    // aggregator as feature.
    return BeldeLiaPaymentCheckViewModel(param1, param2, param3, param4, param5)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Every flag below is false, so no scope, singleton or releasable annotation applies and
   * Toothpick builds a new view model for each request instead of caching one.
   */
  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
