/*
 * Toothpick factory for AdvancedMenuViewModel. createInstance resolves five dependencies from the
 * requesting scope: SchedulersProvider, AdvancedMenuAnalytics, AdvancedMenuUiConverter,
 * AdvancedMenuFeature and AdvancedMenuRouter. It passes them by position in exactly that order, so
 * reordering the constructor's parameters means reordering these lookups.
 */
package ru.hh.applicant.feature.advanced_menu.presentation

import ru.hh.applicant.feature.advanced_menu.analytics.AdvancedMenuAnalytics
import ru.hh.applicant.feature.advanced_menu.domain.AdvancedMenuFeature
import ru.hh.applicant.feature.advanced_menu.presentation.converter.AdvancedMenuUiConverter
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class AdvancedMenuViewModel__Factory : Factory<AdvancedMenuViewModel> {
  public override fun createInstance(scope: Scope): AdvancedMenuViewModel {
    val targetScope = getTargetScope(scope)
    // Each lookup fails if its type is bound in no reachable scope, and the view model is then not
    // created.
    return AdvancedMenuViewModel(
      targetScope.getInstance(SchedulersProvider::class.java),
      targetScope.getInstance(AdvancedMenuAnalytics::class.java),
      targetScope.getInstance(AdvancedMenuUiConverter::class.java),
      targetScope.getInstance(AdvancedMenuFeature::class.java),
      targetScope.getInstance(AdvancedMenuRouter::class.java),
    )
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * All flags are false: the view model is unscoped and not a singleton.
   */
  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
