/*
 * Toothpick factory for ManagerActivityConverter; the converter has no dependencies, so each call
 * simply constructs a new one and the scope is never read.
 */
package ru.hh.applicant.core.vacancy_network.mapper.small_vacancy

import ru.hh.applicant.core.model.vacancy.ManagerActivity
import ru.hh.applicant.core.vacancy_network.network.small_vacancy.ManagerActivityNetwork
import toothpick.Factory
import toothpick.Scope

class ManagerActivityConverter__Factory : Factory<ManagerActivityConverter> {
  override fun createInstance(scope: Scope): ManagerActivityConverter {
    return ManagerActivityConverter()
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * With all five flags false, no scope, singleton or release rule comes from the class.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
