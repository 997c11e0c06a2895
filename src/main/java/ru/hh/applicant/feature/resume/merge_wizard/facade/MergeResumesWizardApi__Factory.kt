/*
 * Lets Toothpick build MergeResumesWizardApi: createInstance fetches the schedulers, the merge
 * wizard repository, the resume list pagination feature and the next-navigation helper from the
 * scope it gets, in the constructor's order.
 */
package ru.hh.applicant.feature.resume.merge_wizard.facade

import toothpick.Factory
import toothpick.Scope

internal class MergeResumesWizardApi__Factory : Factory<MergeResumesWizardApi> {
	override fun hasReleasableAnnotation(): Boolean = false

	override fun hasSingletonAnnotation(): Boolean = false

	override fun hasScopeAnnotation(): Boolean = false

	override fun hasProvidesReleasableAnnotation(): Boolean = false

	override fun hasProvidesSingletonAnnotation(): Boolean = false

	/**
	 * Returning the scope passed in means the dependencies resolve there or, by Toothpick's
	 * lookup, in its parents.
	 */
	override fun getTargetScope(scope: Scope): Scope = scope

	override fun createInstance(scope: Scope): MergeResumesWizardApi {
		val targetScope = getTargetScope(scope)
		return MergeResumesWizardApi(
			targetScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java),
			targetScope.getInstance(ru.hh.applicant.feature.resume.merge_wizard.data.MergeResumesWizardRepository::class.java),
			targetScope.getInstance(ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature::class.java),
			targetScope.getInstance(ru.hh.shared.core.next_navigation_helper.NextNavigationHelper::class.java),
		)
	}
}
