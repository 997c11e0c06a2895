/*
 * Lets Toothpick create CareerProfessionLinksMapper, which needs no constructor arguments, so no
 * binding is looked up.
 */
package ru.hh.applicant.feature.career.data.mapper

import toothpick.Factory
import toothpick.Scope

class CareerProfessionLinksMapper__Factory : Factory<CareerProfessionLinksMapper> {
  override fun createInstance(scope: Scope): CareerProfessionLinksMapper {
    val targetScope = getTargetScope(scope)
    return CareerProfessionLinksMapper()
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * All flags are false: the mapper is bound to no particular scope and is not cached, so each
   * plain request builds a new one.
   */
  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
