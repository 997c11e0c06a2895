/*
 * Makes the subscription feature's news publisher for the Toothpick injector; no flag asks for a
 * scope or singleton.
 */
package ru.hh.applicant.feature.hh_pro.info.domain.mvi

import androidx.compose.runtime.internal.StabilityInferred
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
@StabilityInferred(parameters = 1)
public class `BeldeLiaSubscriptionFeature$BeldeLiaSubscriptionNewsPublisher__Factory` : Factory<BeldeLiaSubscriptionFeature.BeldeLiaSubscriptionNewsPublisher> {
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  /**
   * The publisher has no dependencies, so the scope is not read and each call returns a new
   * publisher with no fields.
   */
  override public fun createInstance(scope: Scope): BeldeLiaSubscriptionFeature.BeldeLiaSubscriptionNewsPublisher {
    return BeldeLiaSubscriptionFeature.BeldeLiaSubscriptionNewsPublisher()
  }

  override public fun getTargetScope(scope: Scope): Scope = scope
}
