/*
 * Toothpick factory that builds GartaTraUiConverter from the CountryHostSource found in the given
 * scope. It reports no scope, singleton or releasable annotations and resolves in the scope it
 * receives.
 */
package ru.hh.applicant.feature.profile.presentation.sections.job_search_status.converter

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
internal class `GartaTraUiConverter__Factory` : Factory<GartaTraUiConverter> {
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  override public fun createInstance(scope: Scope): GartaTraUiConverter {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ru.hh.shared.core.data_source.region.CountryHostSource::class.java)
    // The converter's single dependency, passed straight through.
    return GartaTraUiConverter(param1)
  }

  override public fun getTargetScope(scope: Scope): Scope = scope
}
