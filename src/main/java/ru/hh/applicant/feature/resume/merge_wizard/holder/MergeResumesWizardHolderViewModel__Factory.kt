/*
 * Lets Toothpick build MergeResumesWizardHolderViewModel, fetching all ten constructor arguments
 * from the scope it gets. These are the steps features binder, the schedulers, the wizard's deps,
 * the wizard feature, the resources, the snack error converter, the step features provider, the
 * full resume info store, the resume list pagination feature and the next-navigation helper.
 */
package ru.hh.applicant.feature.resume.merge_wizard.holder

import toothpick.Factory
import toothpick.Scope

class MergeResumesWizardHolderViewModel__Factory : Factory<MergeResumesWizardHolderViewModel> {
	override fun hasReleasableAnnotation(): Boolean = false

	override fun hasSingletonAnnotation(): Boolean = false

	override fun hasScopeAnnotation(): Boolean = false

	override fun hasProvidesReleasableAnnotation(): Boolean = false

	override fun hasProvidesSingletonAnnotation(): Boolean = false

	override fun getTargetScope(scope: Scope): Scope = scope

	/**
	 * This factory caches nothing. Whether the view model shares the wizard feature and the step
	 * features provider with the binder and the fragment depends on how the scope binds those
	 * types.
	 */
	override fun createInstance(scope: Scope): MergeResumesWizardHolderViewModel {
		val targetScope = getTargetScope(scope)
		return MergeResumesWizardHolderViewModel(
			targetScope.getInstance(ru.hh.applicant.feature.resume.merge_wizard.feature.MergeResumesStepsFeaturesBinder::class.java),
			targetScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java),
			targetScope.getInstance(ru.hh.applicant.feature.resume.merge_wizard.facade.MergeResumesWizardDeps::class.java),
			targetScope.getInstance(ru.hh.applicant.feature.resume.merge_wizard.feature.MergeResumesWizardFeature::class.java),
			targetScope.getInstance(ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource::class.java),
			targetScope.getInstance(ru.hh.shared.core.ui.framework.converters.SnackErrorMessageConverter::class.java),
			targetScope.getInstance(ru.hh.applicant.feature.resume.merge_wizard.feature.StepFeaturesListProvider::class.java),
			targetScope.getInstance(ru.hh.applicant.feature.resume.core.storage.domain.interactor.FullResumeInfoStore::class.java),
			targetScope.getInstance(ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature::class.java),
			targetScope.getInstance(ru.hh.shared.core.next_navigation_helper.NextNavigationHelper::class.java),
		)
	}
}
