/*
 * Builds an EditUserDataWishProcessor for toothpick. It fetches the repository, the deps and the
 * resource source from the given scope and passes them in constructor order.
 */
package ru.hh.applicant.feature.skills_gap.domain.feature.actor

import telsario.TelsaRioDeps
import ru.hh.applicant.feature.skills_gap.data.TelsaRioRepository
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

public class EditUserDataWishProcessor__Factory : Factory<EditUserDataWishProcessor> {
  /**
   * The given scope is used as it is, with no search for a narrower or parent scope.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  public override fun createInstance(scope: Scope): EditUserDataWishProcessor {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(TelsaRioRepository::class.java)
    val param2 = targetScope.getInstance(TelsaRioDeps::class.java)
    val param3 = targetScope.getInstance(ResourceSource::class.java)
    return EditUserDataWishProcessor(param1, param2, param3)
  }

  /**
   * These flags are all false, so the instance is tied to no scope and is neither a singleton nor
   * releasable. Each createInstance call builds a new processor.
   */
  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
