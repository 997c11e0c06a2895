/*
 * Toothpick factory that assembles MergeResumesWizardRootViewModel from six scope lookups. They
 * are a schedulers provider, the wizard feature, a UI state converter, a navigator, a converter
 * from wizard steps to navigation screens and a resource source. The target scope is the caller's
 * scope and no singleton, scope or releasable flag is set, so each createInstance call constructs
 * a fresh view model.
 */
package ru.hh.applicant.feature.resume.merge_wizard.root;

import toothpick.Factory;
import toothpick.Scope;

public final class MergeResumesWizardRootViewModel__Factory implements Factory<MergeResumesWizardRootViewModel> {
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
  public ru.hh.applicant.feature.resume.merge_wizard.root.MergeResumesWizardRootViewModel createInstance(
      Scope scope) {
    // No scope switch happens, so the six lookups run against the scope passed in.
    Scope targetScope = getTargetScope(scope);
    ru.hh.shared.core.rx.SchedulersProvider schedulersProvider0 = targetScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider.class);
    ru.hh.applicant.feature.resume.merge_wizard.feature.MergeResumesWizardFeature mergeResumesWizardFeature1 = targetScope.getInstance(ru.hh.applicant.feature.resume.merge_wizard.feature.MergeResumesWizardFeature.class);
    ru.hh.applicant.feature.resume.merge_wizard.root.MergeResumesWizardRootUiStateConverter mergeResumesWizardRootUiStateConverter2 = targetScope.getInstance(ru.hh.applicant.feature.resume.merge_wizard.root.MergeResumesWizardRootUiStateConverter.class);
    // The navigator type lives in package mergenav, outside the feature's own package, yet it is
    // resolved from the same scope as the rest.
    mergenav.MergeResumesWizardNavigator mergeResumesWizardNavigator3 = targetScope.getInstance(mergenav.MergeResumesWizardNavigator.class);
    ru.hh.applicant.feature.resume.merge_wizard.steps.common.MergeResumesWizardStepToNavScreenConverter mergeResumesWizardStepToNavScreenConverter4 = targetScope.getInstance(ru.hh.applicant.feature.resume.merge_wizard.steps.common.MergeResumesWizardStepToNavScreenConverter.class);
    ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource resourceSource5 = targetScope.getInstance(ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource.class);
    // Arguments are passed in constructor order, and the result is not cached.
    return new MergeResumesWizardRootViewModel(schedulersProvider0, mergeResumesWizardFeature1, mergeResumesWizardRootUiStateConverter2, mergeResumesWizardNavigator3, mergeResumesWizardStepToNavScreenConverter4, resourceSource5);
  }
}
