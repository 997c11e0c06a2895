/*
 * Creates BeldeLiaPaymentFeature instances for Toothpick by resolving its nested actor, reducer,
 * news publisher and bootstrapper types from the requesting scope. The four values go to the
 * constructor in exactly that positional order, so reordering the constructor's parameters means
 * reordering these lookups too. All annotation checks return false, which leaves the feature
 * unscoped and created anew on each request.
 */
package ru.hh.applicant.feature.hh_pro.info.domain.mvi

import androidx.compose.runtime.internal.StabilityInferred
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
@StabilityInferred(parameters = 1)
public class BeldeLiaPaymentFeature__Factory : Factory<BeldeLiaPaymentFeature> {
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  override public fun createInstance(scope: Scope): BeldeLiaPaymentFeature {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ru.hh.applicant.feature.hh_pro.info.domain.mvi.BeldeLiaPaymentFeature.BeldeLiaPaymentActor::class.java)
    val param2 = targetScope.getInstance(ru.hh.applicant.feature.hh_pro.info.domain.mvi.BeldeLiaPaymentFeature.BeldeLiaPaymentReducer::class.java)
    val param3 = targetScope.getInstance(ru.hh.applicant.feature.hh_pro.info.domain.mvi.BeldeLiaPaymentFeature.BeldeLiaPaymentNewsPublisher::class.java)
    val param4 = targetScope.getInstance(ru.hh.applicant.feature.hh_pro.info.domain.mvi.BeldeLiaPaymentFeature.BeldeLiaPaymentBootstrapper::class.java)
    return BeldeLiaPaymentFeature(param1, param2, param3, param4)
  }

  /**
   * Returning the incoming scope unchanged means the four collaborators come from whichever scope
   * asked for the feature.
   */
  override public fun getTargetScope(scope: Scope): Scope = scope
}
