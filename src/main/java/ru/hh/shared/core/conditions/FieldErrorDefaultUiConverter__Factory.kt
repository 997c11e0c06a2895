/*
 * Toothpick factory for FieldErrorDefaultUiConverter. Its scope, singleton and releasable flags
 * are all false, so the converter is bound to no scope, and each createInstance call builds a new
 * one.
 */
package ru.hh.shared.core.conditions

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class FieldErrorDefaultUiConverter__Factory : Factory<FieldErrorDefaultUiConverter> {
 override fun createInstance(scope: Scope): FieldErrorDefaultUiConverter {
  // getTargetScope returns the scope unchanged, so ResourceSource is resolved from the caller's
  // own scope.
  val scope = getTargetScope(scope)
  return FieldErrorDefaultUiConverter(scope.getInstance(ResourceSource::class.java))
 }

 override fun getTargetScope(scope: Scope): Scope {
  return scope
 }

 override fun hasReleasableAnnotation(): Boolean {
  return false
 }

 override fun hasScopeAnnotation(): Boolean {
  return false
 }

 override fun hasSingletonAnnotation(): Boolean {
  return false
 }

 override fun hasProvidesReleasableAnnotation(): Boolean {
  return false
 }

 override fun hasProvidesSingletonAnnotation(): Boolean {
  return false
 }
}
