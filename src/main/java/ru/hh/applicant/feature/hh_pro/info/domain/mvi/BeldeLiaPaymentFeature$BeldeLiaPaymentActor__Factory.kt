/*
 * Makes the payment feature's actor for the Toothpick injector and resolves both its dependencies
 * from the scope that asks. No flag asks for a scope or singleton, so each call builds a new
 * actor.
 */
package ru.hh.applicant.feature.hh_pro.info.domain.mvi

import androidx.compose.runtime.internal.StabilityInferred
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
@StabilityInferred(parameters = 1)
public class `BeldeLiaPaymentFeature$BeldeLiaPaymentActor__Factory` : Factory<BeldeLiaPaymentFeature.BeldeLiaPaymentActor> {
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  override public fun createInstance(scope: Scope): BeldeLiaPaymentFeature.BeldeLiaPaymentActor {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java)
    val param2 = targetScope.getInstance(ru.hh.applicant.feature.hh_pro.info.data.network.BeldeLiaApiRepository::class.java)
    // Arguments go in constructor order, the schedulers provider first and then the API
    // repository; both must be bound in that scope or its parents.
    return BeldeLiaPaymentFeature.BeldeLiaPaymentActor(param1, param2)
  }

  override public fun getTargetScope(scope: Scope): Scope = scope
}
