/*
 * Builds DalleNorDataConverter for toothpick by resolving DalleNorDeps from the scope it is given
 * and passing it to the constructor.
 */
package ru.hh.applicant.feature.skills_verification.presentation

import ru.hh.applicant.feature.skills_verification.facade.DalleNorDeps
import toothpick.Factory
import toothpick.Scope

class DalleNorDataConverter__Factory : Factory<DalleNorDataConverter> {
  /**
   * Returns a new converter on each call; getTargetScope keeps the given scope and every
   * annotation query answers false.
   */
  override fun createInstance(scope: Scope): DalleNorDataConverter {
    val targetScope = getTargetScope(scope)
    return DalleNorDataConverter(targetScope.getInstance(DalleNorDeps::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
