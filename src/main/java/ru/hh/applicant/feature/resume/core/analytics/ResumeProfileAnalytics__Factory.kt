/*
 * Builds ResumeProfileAnalytics for Toothpick by taking its four constructor dependencies from the
 * scope it is given.
 */
package ru.hh.applicant.feature.resume.core.analytics

import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository as CurrencySource
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
public class ResumeProfileAnalytics__Factory : Factory<ResumeProfileAnalytics> {
  /**
   * Each dependency is looked up by class, cast, and passed in constructor order. A different
   * constructor parameter order would need these arguments reordered to match.
   */
  public override fun createInstance(scope: Scope): ResumeProfileAnalytics {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(BaseHhtmContext::class.java) as BaseHhtmContext
    val param2 = targetScope.getInstance(CurrencySource::class.java) as CurrencySource
    val param3 = targetScope.getInstance(ResumeVeldeRaAnalytics::class.java) as ResumeVeldeRaAnalytics
    val param4 = targetScope.getInstance(ResumeProfileErrorAnalyticsConverter::class.java) as ResumeProfileErrorAnalyticsConverter
    return ResumeProfileAnalytics(param1, param2, param3, param4)
  }

  /**
   * Lookups happen in the scope passed in, unchanged.
   */
  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  public override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * With every annotation flag false, this factory marks the class as neither scoped, singleton
   * nor releasable, so each instance it creates starts with empty once-only state.
   */
  public override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasScopeAnnotation(): Boolean {
    return false
  }

  public override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
