/*
 * Serves the merge wizard's network reads and rebuilds the shared applicant profile for a step.
 * Conditions and merge candidates are fetched and mapped to domain models. For a given step, its
 * state and selections are read from the grabber, merged into the profile held by the wizard deps,
 * and handed back to those deps with the step's required field literals.
 */
package ru.hh.applicant.feature.resume.merge_wizard.holder.data

import io.reactivex.Single
import ru.hh.applicant.core.model.profile.ApplicantProfile
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.core.resume_network.network.converter.ResumeConditionsConverter
import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApi
import ru.hh.applicant.feature.resume.merge_wizard.data.MergeResumesWizardHttpApi
import ru.hh.applicant.feature.resume.merge_wizard.data.converter.ResumesForMergeNetworkConverter
import ru.hh.applicant.feature.resume.merge_wizard.domain.model.ResumesToMerge
import ru.hh.applicant.feature.resume.merge_wizard.facade.MergeResumesWizardDeps
import ru.hh.applicant.feature.resume.merge_wizard.steps.common.MergeResumesWizardStep
import ru.hh.applicant.feature.resume.merge_wizard.steps.common.MergeResumesWizardStepsStatesGrabber
import toothpick.InjectConstructor

@InjectConstructor
internal class ResumesWizardRepository(
    private val api: MergeResumesWizardHttpApi,
    private val resumeApi: ResumeNetworkApi,
    private val stepsStatesGrabber: MergeResumesWizardStepsStatesGrabber,
    private val resumesForMergeNetworkConverter: ResumesForMergeNetworkConverter,
    private val resumeConditionsConverter: ResumeConditionsConverter,
    private val wizardDeps: MergeResumesWizardDeps,
    private val resumeDataProfileUpdater: ResumeDataProfileUpdater,
) {

    fun getConditions(): Single<ResumeConditions> =
        resumeApi.getNewResumeConditions().map(resumeConditionsConverter::fromNetwork)

    fun getResumesDataForMerge(): Single<ResumesToMerge> =
        api.getResumesDataForMerge().map(resumesForMergeNetworkConverter::convert)

    /**
     * Wrapped in defer so the profile and selections are read on subscription, not when the Single
     * is created. The error thrown for a missing profile then reaches the subscriber as an error
     * signal.
     */
    fun getProfileForStep(currentStep: MergeResumesWizardStep): Single<ApplicantProfile> =
        Single.defer {
            // A step with no stored state contributes an empty set of required fields.
            val currentFieldsConditions =
                stepsStatesGrabber.getStepState(currentStep)
                    ?.requiredFieldLiterals()
                    ?: emptySet()
            val currentProfile = wizardDeps.profile
                ?: error("Профиль еще не инициализировался")
            val updatedProfile = resumeDataProfileUpdater.updateProfile(
                profile = currentProfile,
                selectData = stepsStatesGrabber.getSelectedData(),
                currentStep = currentStep
            )
            wizardDeps.updateProfile(updatedProfile, currentFieldsConditions)
        }
}
