/*
 * Makes the payment feature's bootstrapper for the Toothpick injector. No flag asks for a scope or
 * singleton, so each call builds a new one.
 */
package ru.hh.applicant.feature.hh_pro.info.domain.mvi

import androidx.compose.runtime.internal.StabilityInferred
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
@StabilityInferred(parameters = 1)
public class `BeldeLiaPaymentFeature$BeldeLiaPaymentBootstrapper__Factory` : Factory<BeldeLiaPaymentFeature.BeldeLiaPaymentBootstrapper> {
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  override public fun createInstance(scope: Scope): BeldeLiaPaymentFeature.BeldeLiaPaymentBootstrapper {
    val targetScope = getTargetScope(scope)
    // The feature's dependencies come from the asking scope, so they must be bound there or in a
    // parent; through them the bootstrapper receives the payment page's results.
    val param1 = targetScope.getInstance(ru.hh.applicant.feature.hh_pro.info.facade.BeldeLiaInfoFeatureDependencies::class.java)
    return BeldeLiaPaymentFeature.BeldeLiaPaymentBootstrapper(param1)
  }

  override public fun getTargetScope(scope: Scope): Scope = scope
}
