/*
 * Lets Toothpick build MergeResumesWizardFeature from the given scope, fetching the merge HTTP
 * API, the resume repository, the schedulers, the steps states grabber and the wizard repository
 * in constructor order. It reports no scope or singleton annotation, and each createInstance call
 * starts a new feature with its own state, which begins by loading the resumes.
 */
package ru.hh.applicant.feature.resume.merge_wizard.feature

import toothpick.Factory
import toothpick.Scope

internal class MergeResumesWizardFeature__Factory : Factory<MergeResumesWizardFeature> {
	override fun hasReleasableAnnotation(): Boolean = false

	override fun hasSingletonAnnotation(): Boolean = false

	override fun hasScopeAnnotation(): Boolean = false

	override fun hasProvidesReleasableAnnotation(): Boolean = false

	override fun hasProvidesSingletonAnnotation(): Boolean = false

	override fun getTargetScope(scope: Scope): Scope = scope

	override fun createInstance(scope: Scope): MergeResumesWizardFeature {
		val targetScope = getTargetScope(scope)
		return MergeResumesWizardFeature(
			targetScope.getInstance(ru.hh.applicant.feature.resume.merge_wizard.data.MergeResumesWizardHttpApi::class.java),
			targetScope.getInstance(ru.hh.applicant.feature.resume.core.network.repository.resume.ResumeRepository::class.java),
			targetScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java),
			targetScope.getInstance(ru.hh.applicant.feature.resume.merge_wizard.steps.common.MergeResumesWizardStepsStatesGrabber::class.java),
			targetScope.getInstance(ru.hh.applicant.feature.resume.merge_wizard.holder.data.ResumesWizardRepository::class.java),
		)
	}
}
