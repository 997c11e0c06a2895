/*
 * Toothpick factory that builds AboutAutoResponseUiConverter by fetching its four dependencies
 * from the given scope and passing them in constructor order.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.bs_about_auto_response

import autoresponse.AutoResponseDeps
import ru.hh.applicant.feature.negotiation.auto_response.analytics.AutoResponseIntroAnalytics
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseFeature
import toothpick.Factory
import toothpick.Scope

internal class AboutAutoResponseUiConverter__Factory : Factory<AboutAutoResponseUiConverter> {
  override fun createInstance(scope: Scope): AboutAutoResponseUiConverter {
    val targetScope = getTargetScope(scope)
    // Each dependency is looked up by its class in the target scope, so the params must be bound
    // there before the converter is requested.
    val param1 = targetScope.getInstance(AboutAutoResponseMainButtonParams::class.java) as AboutAutoResponseMainButtonParams
    val param2 = targetScope.getInstance(AutoResponseDeps::class.java) as AutoResponseDeps
    val param3 = targetScope.getInstance(AutoResponseIntroAnalytics::class.java) as AutoResponseIntroAnalytics
    val param4 = targetScope.getInstance(AutoResponseFeature::class.java) as AutoResponseFeature
    return AboutAutoResponseUiConverter(param1, param2, param3, param4)
  }

  /**
   * All annotation flags are false, so the converter is unscoped and a new instance is created on
   * each request instead of being cached.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  /**
   * The caller's own scope is used for the lookups, together with its parent scopes.
   */
  override fun getTargetScope(scope: Scope): Scope = scope
}
