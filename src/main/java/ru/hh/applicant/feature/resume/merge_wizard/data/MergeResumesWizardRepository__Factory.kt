/*
 * Toothpick factory for MergeResumesWizardRepository that reports no scope, singleton or
 * releasable annotation. createInstance resolves the MergeResumesWizardHttpApi from the given
 * scope and hands it to the repository's constructor.
 */
package ru.hh.applicant.feature.resume.merge_wizard.data

import toothpick.Factory
import toothpick.Scope

internal class MergeResumesWizardRepository__Factory : Factory<MergeResumesWizardRepository> {
	override fun hasReleasableAnnotation(): Boolean = false

	override fun hasSingletonAnnotation(): Boolean = false

	override fun hasScopeAnnotation(): Boolean = false

	override fun hasProvidesReleasableAnnotation(): Boolean = false

	override fun hasProvidesSingletonAnnotation(): Boolean = false

	override fun getTargetScope(scope: Scope): Scope = scope

	override fun createInstance(scope: Scope): MergeResumesWizardRepository {
		// getTargetScope returns its argument, so the lookup runs in the caller's scope.
		val targetScope = getTargetScope(scope)
		return MergeResumesWizardRepository(targetScope.getInstance(MergeResumesWizardHttpApi::class.java))
	}
}
