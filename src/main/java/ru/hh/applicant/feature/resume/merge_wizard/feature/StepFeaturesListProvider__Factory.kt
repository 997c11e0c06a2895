/*
 * Lets Toothpick build StepFeaturesListProvider, which takes no constructor arguments. With no
 * scope or singleton annotation reported, each createInstance call yields a new provider and so a
 * new set of step features.
 */
package ru.hh.applicant.feature.resume.merge_wizard.feature

import toothpick.Factory
import toothpick.Scope

class StepFeaturesListProvider__Factory : Factory<StepFeaturesListProvider> {
	override fun hasReleasableAnnotation(): Boolean = false

	override fun hasSingletonAnnotation(): Boolean = false

	override fun hasScopeAnnotation(): Boolean = false

	override fun hasProvidesReleasableAnnotation(): Boolean = false

	override fun hasProvidesSingletonAnnotation(): Boolean = false

	override fun getTargetScope(scope: Scope): Scope = scope

	override fun createInstance(scope: Scope): StepFeaturesListProvider {
		val targetScope = getTargetScope(scope)
		return StepFeaturesListProvider(
		)
	}
}
