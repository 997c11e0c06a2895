/*
 * Toothpick factory that builds a new ResumeCompletionStepsNetworkConverter on each call, passing
 * it a ResumeFieldOptionsConverter looked up in the asking scope.
 */
package ru.hh.applicant.core.resume_network.network.converter

import ru.hh.applicant.core.resume_network.network.model.ResumeFieldOptionsConverter
import toothpick.Factory
import toothpick.Scope

class ResumeCompletionStepsNetworkConverter__Factory : Factory<ResumeCompletionStepsNetworkConverter> {
	/**
	 * This and the four flags below are false, so no scope, singleton or releasable annotation
	 * applies.
	 */
	override fun hasReleasableAnnotation(): Boolean = false

	override fun hasSingletonAnnotation(): Boolean = false

	override fun hasScopeAnnotation(): Boolean = false

	override fun hasProvidesReleasableAnnotation(): Boolean = false

	override fun hasProvidesSingletonAnnotation(): Boolean = false

	override fun getTargetScope(scope: Scope): Scope = scope

	/**
	 * The field options converter must be obtainable from that scope; its own factory needs no
	 * dependencies.
	 */
	override fun createInstance(scope: Scope): ResumeCompletionStepsNetworkConverter =
		ResumeCompletionStepsNetworkConverter(getTargetScope(scope).getInstance(ResumeFieldOptionsConverter::class.java))
}
