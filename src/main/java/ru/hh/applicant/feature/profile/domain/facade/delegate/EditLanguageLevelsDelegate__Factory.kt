/*
 * Toothpick factory for EditLanguageLevelsDelegate that passes in the language levels repository,
 * EditLanguagesFeature and the schedulers, each resolved from the requesting scope.
 */
package ru.hh.applicant.feature.profile.domain.facade.delegate

import ru.hh.applicant.feature.profile.data.LanguageLevelsRepository
import ru.hh.applicant.feature.profile.domain.EditLanguagesFeature
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
internal class EditLanguageLevelsDelegate__Factory : Factory<EditLanguageLevelsDelegate> {
  override public fun createInstance(scope: Scope): EditLanguageLevelsDelegate {
    // No other scope is chosen: getTargetScope returns its argument, so lookups start where the
    // delegate is requested.
    val targetScope = getTargetScope(scope)
    return EditLanguageLevelsDelegate(
      targetScope.getInstance(LanguageLevelsRepository::class.java),
      targetScope.getInstance(EditLanguagesFeature::class.java),
      targetScope.getInstance(SchedulersProvider::class.java),
    )
  }

  override public fun getTargetScope(scope: Scope): Scope = scope

  /**
   * Every annotation check here returns false, so nothing in this factory asks Toothpick to keep
   * or release the instance.
   */
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false
}
