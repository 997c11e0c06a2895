/*
 * Toothpick factory for ResumeMetroNetworkConverter; the converter has no dependencies, so
 * createInstance ignores the scope, and all flags are false, so it is neither scoped, singleton
 * nor releasable.
 */
package ru.hh.applicant.feature.resume.core.network.mapper.resume

import toothpick.Factory
import toothpick.Scope

class ResumeMetroNetworkConverter__Factory : Factory<ResumeMetroNetworkConverter> {
	override fun hasReleasableAnnotation(): Boolean = false

	override fun hasSingletonAnnotation(): Boolean = false

	override fun hasScopeAnnotation(): Boolean = false

	override fun hasProvidesReleasableAnnotation(): Boolean = false

	override fun hasProvidesSingletonAnnotation(): Boolean = false

	override fun getTargetScope(scope: Scope): Scope = scope

	override fun createInstance(scope: Scope): ResumeMetroNetworkConverter = ResumeMetroNetworkConverter()
}
