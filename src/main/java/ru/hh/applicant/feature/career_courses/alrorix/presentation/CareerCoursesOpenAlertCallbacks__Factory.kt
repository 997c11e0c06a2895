/*
 * Builds CareerCoursesOpenAlertCallbacks for Toothpick from the requesting scope. Every annotation
 * flag returns false, so the callbacks belong to no scope and are not kept as a singleton.
 */
package ru.hh.applicant.feature.career_courses.alrorix.presentation

import com.github.terrakok.modo.stack.StackNavContainer
import toothpick.Factory
import toothpick.Scope

/**
 * Factory for creating [CareerCoursesOpenAlertCallbacks] instances using [toothpick.InjectConstructor] annotated constructor.
 */
internal class CareerCoursesOpenAlertCallbacks__Factory : Factory<CareerCoursesOpenAlertCallbacks> {
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): CareerCoursesOpenAlertCallbacks {
    val targetScope = getTargetScope(scope)
    // CareerCoursesListFragment binds StackNavContainer to its own stack in its scope, so
    // callbacks resolved there navigate that stack.
    val param1 = targetScope.getInstance(StackNavContainer::class.java)
    return CareerCoursesOpenAlertCallbacks(
      navigation = param1,
    )
  }
}
