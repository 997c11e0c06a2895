/*
 * Toothpick factory for DepartmentConverter; the converter needs nothing from the scope, so
 * createInstance ignores it and builds a new converter on every call.
 */
package ru.hh.applicant.core.vacancy_network.mapper.small_vacancy

import ru.hh.applicant.core.model.vacancy.Department
import ru.hh.shared.core.network.model.vacancy.DepartmentNetwork
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import ru.hh.shared.core.utils.kotlin.converter.Converter
import toothpick.Factory
import toothpick.Scope

class DepartmentConverter__Factory : Factory<DepartmentConverter> {
  override fun createInstance(scope: Scope): DepartmentConverter {
    return DepartmentConverter()
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * Every annotation flag is false, so the class itself asks for no scope, singleton or release.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
