/*
 * Toothpick factory that builds a new ResumeFieldOptionsConverter on each call, needing nothing
 * from the scope.
 */
package ru.hh.applicant.core.resume_network.network.model

import toothpick.Factory
import toothpick.Scope

class ResumeFieldOptionsConverter__Factory : Factory<ResumeFieldOptionsConverter> {
	override fun hasReleasableAnnotation(): Boolean = false

	override fun hasSingletonAnnotation(): Boolean = false

	override fun hasScopeAnnotation(): Boolean = false

	override fun hasProvidesReleasableAnnotation(): Boolean = false

	override fun hasProvidesSingletonAnnotation(): Boolean = false

	override fun getTargetScope(scope: Scope): Scope = scope

	override fun createInstance(scope: Scope): ResumeFieldOptionsConverter = ResumeFieldOptionsConverter()
}
