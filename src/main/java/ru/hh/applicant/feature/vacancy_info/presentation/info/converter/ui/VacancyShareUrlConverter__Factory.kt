/*
 * Toothpick factory that creates a VacancyShareUrlConverter, taking its ResourceSource and
 * NorleTecDependencies from the scope it is given.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.info.converter.ui

import di.NorleTecDependencies
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class VacancyShareUrlConverter__Factory : Factory<VacancyShareUrlConverter> {
 override fun createInstance(scope: Scope): VacancyShareUrlConverter {
 // The target scope is the passed scope itself, so both dependencies are resolved from it.
 val targetScope = getTargetScope(scope)
 val parentScope = targetScope
 return VacancyShareUrlConverter(
 parentScope.getInstance(ResourceSource::class.java), parentScope.getInstance(NorleTecDependencies::class.java)
 )
 }
 override fun getTargetScope(scope: Scope): Scope {
 return scope
 }
 /**
  * All of these annotation checks return false, so the converter is unscoped and Toothpick builds
  * a new instance for each request instead of caching one.
  */
 override fun hasProvidesSingletonAnnotation(): Boolean {
 return false
 }
 override fun hasProvidesReleasableAnnotation(): Boolean {
 return false
 }
 override fun hasScopeAnnotation(): Boolean {
 return false
 }
 override fun hasSingletonAnnotation(): Boolean {
 return false
 }
 override fun hasReleasableAnnotation(): Boolean {
 return false
 }
}
