package ru.hh.applicant.feature.negotiation.auto_response.analytics

import toothpick.Factory
import toothpick.Scope

/**
 * Every flag is false, so Toothpick creates a new AutoResponseIntroAnalytics in the requesting
 * scope on each injection.
 */
public class AutoResponseIntroAnalytics__Factory : Factory<AutoResponseIntroAnalytics> {
  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun createInstance(scope: Scope): AutoResponseIntroAnalytics =
      AutoResponseIntroAnalytics()
}
