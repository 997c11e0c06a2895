/*
 * Toothpick factory for EditLanguagesSelectDelegate. It hands the delegate the languages
 * repository, EditLanguagesFeature, the SelectParams bound in the scope and the schedulers.
 */
package ru.hh.applicant.feature.profile.domain.facade.delegate

import ru.hh.applicant.feature.profile.data.LanguagesRepository
import ru.hh.applicant.feature.profile.domain.EditLanguagesFeature
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
internal class EditLanguagesSelectDelegate__Factory : Factory<EditLanguagesSelectDelegate> {
  override public fun createInstance(scope: Scope): EditLanguagesSelectDelegate {
    // getTargetScope is the identity, so SelectParams must be reachable from the scope the
    // delegate is created in.
    val targetScope = getTargetScope(scope)
    return EditLanguagesSelectDelegate(
      targetScope.getInstance(LanguagesRepository::class.java),
      targetScope.getInstance(EditLanguagesFeature::class.java),
      targetScope.getInstance(SelectParams::class.java),
      targetScope.getInstance(SchedulersProvider::class.java),
    )
  }

  override public fun getTargetScope(scope: Scope): Scope = scope

  /**
   * All five annotation checks return false, so the delegate is not flagged as scoped, singleton
   * or releasable.
   */
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false
}
