/*
 * Builds AutoResponseApiImpl for Toothpick. Its five dependencies are looked up in the scope
 * passed in. Every annotation flag is false, so each injection makes a new instance that no scope
 * keeps.
 */
package ru.hh.applicant.feature.negotiation.auto_response.facade

import autoresponse.AutoResponseDeps
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.feature.negotiation.auto_response.analytics.AutoResponseWidgetAnalytics
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseFeature
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

internal class AutoResponseApiImpl__Factory : Factory<AutoResponseApiImpl> {
  override fun createInstance(scope: Scope): AutoResponseApiImpl {
    // getTargetScope returns the given scope, so each dependency has to be bound there or in a
    // parent scope.
    val targetScope = getTargetScope(scope)
    val feature = targetScope.getInstance(AutoResponseFeature::class.java) as AutoResponseFeature
    val deps = targetScope.getInstance(AutoResponseDeps::class.java) as AutoResponseDeps
    val resources = targetScope.getInstance(ResourceSource::class.java) as ResourceSource
    val analytics = targetScope.getInstance(AutoResponseWidgetAnalytics::class.java) as AutoResponseWidgetAnalytics
    val navigationDispatcher = targetScope.getInstance(RootNavigationDispatcher::class.java) as RootNavigationDispatcher
    // The arguments must follow the constructor's order: feature, deps, resources, analytics, then
    // the dispatcher.
    return AutoResponseApiImpl(feature, deps, resources, analytics, navigationDispatcher)
  }

  override fun getTargetScope(scope: Scope) = scope

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasReleasableAnnotation() = false
}
