/*
 * Builds a BeldeLiaInfoAggregator for Toothpick by taking its store, payment feature and
 * subscription feature from the requesting scope and passing them to the constructor in that
 * order. Every annotation flag returns false, so Toothpick treats the binding as unscoped and
 * creates a new aggregator on each request.
 */
package ru.hh.applicant.feature.hh_pro.info.domain.mvi

import androidx.compose.runtime.internal.StabilityInferred
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
@StabilityInferred(parameters = 1)
public class BeldeLiaInfoAggregator__Factory : Factory<BeldeLiaInfoAggregator> {
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  /**
   * Each dependency is resolved from the same scope the request came in on, because getTargetScope
   * returns that scope unchanged.
   */
  override public fun createInstance(scope: Scope): BeldeLiaInfoAggregator {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ru.hh.applicant.feature.hh_pro.info.domain.store.BeldeLiaInfoStore::class.java)
    val param2 = targetScope.getInstance(ru.hh.applicant.feature.hh_pro.info.domain.mvi.BeldeLiaPaymentFeature::class.java)
    val param3 = targetScope.getInstance(ru.hh.applicant.feature.hh_pro.info.domain.mvi.BeldeLiaSubscriptionFeature::class.java)
    return BeldeLiaInfoAggregator(param1, param2, param3)
  }

  override public fun getTargetScope(scope: Scope): Scope = scope
}
