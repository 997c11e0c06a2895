/*
 * Builds the unsubscribe view model for Toothpick by pulling its four constructor dependencies
 * from the scope it is given.
 */
package ru.hh.applicant.feature.hh_pro.info.presentation.unsubscribe

import ru.hh.applicant.feature.hh_pro.info.analytics.BeldeLiaInfoUnsubscribeAnalytics
import ru.hh.applicant.feature.hh_pro.info.domain.mvi.BeldeLiaInfoAggregator
import ru.hh.applicant.feature.hh_pro.info.presentation.unsubscribe.converter.BeldeLiaUnsubscribeUiConverter
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory for BeldeLiaUnsubscribeViewModel. Every annotation flag is false, so each request
 * builds a new, unscoped instance.
 */
class BeldeLiaUnsubscribeViewModel__Factory : Factory<BeldeLiaUnsubscribeViewModel> {
  /**
   * Returns the caller's scope unchanged, so every lookup in createInstance resolves from the
   * scope the factory is invoked with.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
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

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun createInstance(scope: Scope): BeldeLiaUnsubscribeViewModel {
    val targetScope = getTargetScope(scope)
    // Arguments are resolved in constructor order: schedulers provider, aggregator, unsubscribe
    // analytics, then UI converter. Each of them must be resolvable from the target scope.
    return BeldeLiaUnsubscribeViewModel(targetScope.getInstance(SchedulersProvider::class.java),targetScope.getInstance(BeldeLiaInfoAggregator::class.java),targetScope.getInstance(BeldeLiaInfoUnsubscribeAnalytics::class.java),targetScope.getInstance(BeldeLiaUnsubscribeUiConverter::class.java)
    )
  }
}
