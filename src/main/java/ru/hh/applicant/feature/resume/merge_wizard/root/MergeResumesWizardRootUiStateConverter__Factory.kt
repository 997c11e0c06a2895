/*
 * Lets Toothpick build MergeResumesWizardRootUiStateConverter. Every annotation flag returns false
 * and the target scope is the scope passed in, so the converter is tied to no singleton or scope
 * binding. createInstance builds a new converter on each call.
 */
package ru.hh.applicant.feature.resume.merge_wizard.root

import toothpick.Factory
import toothpick.Scope

internal class MergeResumesWizardRootUiStateConverter__Factory : Factory<MergeResumesWizardRootUiStateConverter> {
	override fun hasReleasableAnnotation(): Boolean = false

	override fun hasSingletonAnnotation(): Boolean = false

	override fun hasScopeAnnotation(): Boolean = false

	override fun hasProvidesReleasableAnnotation(): Boolean = false

	override fun hasProvidesSingletonAnnotation(): Boolean = false

	override fun getTargetScope(scope: Scope): Scope = scope

	override fun createInstance(scope: Scope): MergeResumesWizardRootUiStateConverter {
		val targetScope = getTargetScope(scope)
		// The converter's one dependency, ResourceSource, is looked up in that same target scope,
		// so the scope has to provide it before this call.
		return MergeResumesWizardRootUiStateConverter(
			targetScope.getInstance(ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource::class.java),
		)
	}
}
