/*
 * Toothpick factory for MergeResumesWizardHttpApiProvider that reports no scope, singleton or
 * releasable annotation. createInstance looks up NetworkApiBuilder by its fully qualified class,
 * in the scope that getTargetScope returns unchanged, and passes it to the provider's constructor.
 */
package ru.hh.applicant.feature.resume.merge_wizard.data.di

import toothpick.Factory
import toothpick.Scope

internal class MergeResumesWizardHttpApiProvider__Factory : Factory<MergeResumesWizardHttpApiProvider> {
	override fun hasReleasableAnnotation(): Boolean = false

	override fun hasSingletonAnnotation(): Boolean = false

	override fun hasScopeAnnotation(): Boolean = false

	override fun hasProvidesReleasableAnnotation(): Boolean = false

	override fun hasProvidesSingletonAnnotation(): Boolean = false

	override fun getTargetScope(scope: Scope): Scope = scope

	override fun createInstance(scope: Scope): MergeResumesWizardHttpApiProvider {
		val targetScope = getTargetScope(scope)
		return MergeResumesWizardHttpApiProvider(targetScope.getInstance(ru.hh.shared.core.network.network_source.NetworkApiBuilder::class.java))
	}
}
