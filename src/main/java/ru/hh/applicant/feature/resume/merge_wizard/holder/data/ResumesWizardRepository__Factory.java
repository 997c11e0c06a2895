/*
 * Toothpick factory for ResumesWizardRepository: createInstance pulls seven collaborators from the
 * requesting scope and passes them positionally to the constructor. Among them are the merge
 * wizard HTTP API, the general resume network API, a grabber of step states, the merge network
 * converter and a profile updater. getTargetScope returns its argument and all annotation flags
 * are false, so each call builds a new repository in the requesting scope.
 */
package ru.hh.applicant.feature.resume.merge_wizard.holder.data;

import toothpick.Factory;
import toothpick.Scope;

public final class ResumesWizardRepository__Factory implements Factory<ResumesWizardRepository> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public ru.hh.applicant.feature.resume.merge_wizard.holder.data.ResumesWizardRepository createInstance(
      Scope scope) {
    // The target scope is the requesting scope itself, so every lookup below resolves there.
    Scope targetScope = getTargetScope(scope);
    ru.hh.applicant.feature.resume.merge_wizard.data.MergeResumesWizardHttpApi mergeResumesWizardHttpApi0 = targetScope.getInstance(ru.hh.applicant.feature.resume.merge_wizard.data.MergeResumesWizardHttpApi.class);
    ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApi resumeNetworkApi1 = targetScope.getInstance(ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApi.class);
    ru.hh.applicant.feature.resume.merge_wizard.steps.common.MergeResumesWizardStepsStatesGrabber mergeResumesWizardStepsStatesGrabber2 = targetScope.getInstance(ru.hh.applicant.feature.resume.merge_wizard.steps.common.MergeResumesWizardStepsStatesGrabber.class);
    // Resolving the converter can itself run ResumesForMergeNetworkConverter__Factory, which pulls
    // five further dependencies from this same scope, so those bindings must be reachable here
    // too.
    ru.hh.applicant.feature.resume.merge_wizard.data.converter.ResumesForMergeNetworkConverter resumesForMergeNetworkConverter3 = targetScope.getInstance(ru.hh.applicant.feature.resume.merge_wizard.data.converter.ResumesForMergeNetworkConverter.class);
    ru.hh.applicant.core.resume_network.network.converter.ResumeConditionsConverter resumeConditionsConverter4 = targetScope.getInstance(ru.hh.applicant.core.resume_network.network.converter.ResumeConditionsConverter.class);
    ru.hh.applicant.feature.resume.merge_wizard.facade.MergeResumesWizardDeps mergeResumesWizardDeps5 = targetScope.getInstance(ru.hh.applicant.feature.resume.merge_wizard.facade.MergeResumesWizardDeps.class);
    ru.hh.applicant.feature.resume.merge_wizard.holder.data.ResumeDataProfileUpdater resumeDataProfileUpdater6 = targetScope.getInstance(ru.hh.applicant.feature.resume.merge_wizard.holder.data.ResumeDataProfileUpdater.class);
    // Argument order follows the constructor's seven parameters, and each call yields a distinct
    // instance.
    return new ResumesWizardRepository(mergeResumesWizardHttpApi0, resumeNetworkApi1, mergeResumesWizardStepsStatesGrabber2, resumesForMergeNetworkConverter3, resumeConditionsConverter4, mergeResumesWizardDeps5, resumeDataProfileUpdater6);
  }
}
