/*
 * Creates BeldeLiaSubscriptionFeature instances for Toothpick from its nested actor, reducer and
 * news publisher. Each is looked up in the requesting scope and passed by position. Unlike the
 * payment feature's factory, this one resolves no bootstrapper. Because every annotation check
 * returns false, Toothpick keeps no cached copy and builds a new feature for each request.
 */
package ru.hh.applicant.feature.hh_pro.info.domain.mvi

import androidx.compose.runtime.internal.StabilityInferred
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
@StabilityInferred(parameters = 1)
public class BeldeLiaSubscriptionFeature__Factory : Factory<BeldeLiaSubscriptionFeature> {
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  /**
   * The positional order of param1 to param3 must match the constructor signature.
   */
  override public fun createInstance(scope: Scope): BeldeLiaSubscriptionFeature {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ru.hh.applicant.feature.hh_pro.info.domain.mvi.BeldeLiaSubscriptionFeature.BeldeLiaSubscriptionActor::class.java)
    val param2 = targetScope.getInstance(ru.hh.applicant.feature.hh_pro.info.domain.mvi.BeldeLiaSubscriptionFeature.BeldeLiaSubscriptionReducer::class.java)
    val param3 = targetScope.getInstance(ru.hh.applicant.feature.hh_pro.info.domain.mvi.BeldeLiaSubscriptionFeature.BeldeLiaSubscriptionNewsPublisher::class.java)
    return BeldeLiaSubscriptionFeature(param1, param2, param3)
  }

  override public fun getTargetScope(scope: Scope): Scope = scope
}
