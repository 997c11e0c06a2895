/*
 * Toothpick factory for ProfileToNetworkModelConverter. It supplies the
 * LanguageItemNetworkConverter resolved from the requesting scope.
 */
package ru.hh.applicant.feature.profile.network.repository

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
internal class `ProfileToNetworkModelConverter__Factory` : Factory<ProfileToNetworkModelConverter> {
  /**
   * This and the other annotation checks return false, so the factory asks Toothpick for no
   * scoping, singleton or release handling of the converter.
   */
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  override public fun createInstance(scope: Scope): ProfileToNetworkModelConverter {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ru.hh.shared.core.network.model.vacancy.mappers.LanguageItemNetworkConverter::class.java)
    return ProfileToNetworkModelConverter(param1)
  }

  override public fun getTargetScope(scope: Scope): Scope = scope
}
