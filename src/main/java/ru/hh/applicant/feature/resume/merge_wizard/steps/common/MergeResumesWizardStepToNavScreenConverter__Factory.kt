/*
 * Lets Toothpick build MergeResumesWizardStepToNavScreenConverter. Every annotation flag returns
 * false and the target scope is the scope passed in. The converter takes no constructor arguments,
 * so createInstance reads nothing from the scope.
 */
package ru.hh.applicant.feature.resume.merge_wizard.steps.common

import toothpick.Factory
import toothpick.Scope

class MergeResumesWizardStepToNavScreenConverter__Factory : Factory<MergeResumesWizardStepToNavScreenConverter> {
	override fun hasReleasableAnnotation(): Boolean = false

	override fun hasSingletonAnnotation(): Boolean = false

	override fun hasScopeAnnotation(): Boolean = false

	override fun hasProvidesReleasableAnnotation(): Boolean = false

	override fun hasProvidesSingletonAnnotation(): Boolean = false

	override fun getTargetScope(scope: Scope): Scope = scope

	override fun createInstance(scope: Scope): MergeResumesWizardStepToNavScreenConverter {
		val targetScope = getTargetScope(scope)
		return MergeResumesWizardStepToNavScreenConverter(
		)
	}
}
