/*
 * Builds EmployerTypeRepository for Toothpick, giving it the ResourceSource from the asking scope
 * that it reads the employer kinds' names from.
 */
package ru.hh.applicant.feature.employer_info.data

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class EmployerTypeRepository__Factory : Factory<EmployerTypeRepository> {
  override fun createInstance(scope: Scope): EmployerTypeRepository {
    val targetScope = getTargetScope(scope)
    return EmployerTypeRepository(
      targetScope.getInstance(ResourceSource::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * Every flag is false, so the repository has no scope or singleton annotation and the scope does
   * not keep it.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
