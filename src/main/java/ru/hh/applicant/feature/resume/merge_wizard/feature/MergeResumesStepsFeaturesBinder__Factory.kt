/*
 * Lets Toothpick build MergeResumesStepsFeaturesBinder by fetching the wizard feature and the step
 * features provider from the given scope. It reports no scope, singleton or releasable annotation,
 * and createInstance builds a new binder on each call.
 */
package ru.hh.applicant.feature.resume.merge_wizard.feature

import toothpick.Factory
import toothpick.Scope

class MergeResumesStepsFeaturesBinder__Factory : Factory<MergeResumesStepsFeaturesBinder> {
	override fun hasReleasableAnnotation(): Boolean = false

	override fun hasSingletonAnnotation(): Boolean = false

	override fun hasScopeAnnotation(): Boolean = false

	override fun hasProvidesReleasableAnnotation(): Boolean = false

	override fun hasProvidesSingletonAnnotation(): Boolean = false

	/**
	 * Dependencies resolve in the scope passed in.
	 */
	override fun getTargetScope(scope: Scope): Scope = scope

	override fun createInstance(scope: Scope): MergeResumesStepsFeaturesBinder {
		val targetScope = getTargetScope(scope)
		return MergeResumesStepsFeaturesBinder(
			targetScope.getInstance(ru.hh.applicant.feature.resume.merge_wizard.feature.MergeResumesWizardFeature::class.java),
			targetScope.getInstance(ru.hh.applicant.feature.resume.merge_wizard.feature.StepFeaturesListProvider::class.java),
		)
	}
}
