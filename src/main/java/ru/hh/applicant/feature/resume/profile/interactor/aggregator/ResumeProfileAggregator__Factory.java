/*
 * Builds ResumeProfileAggregator for toothpick from eight dependencies found in the given scope.
 * One of them is ResumeInteractor, so requesting it here can run that class's own nineteen
 * lookups.
 */
package ru.hh.applicant.feature.resume.profile.interactor.aggregator;

import resume.screen2.ResumeRouter;

import deps.ApplicantServicesDeps;
import resumelist.CareerDeps;
import resumeservicesapi.SkillsVerificationsDeps;

import ru.hh.applicant.core.model.profile.ResumeProfileParams;
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature;
import ru.hh.applicant.feature.resume.profile.interactor.ResumeInteractor;
import ru.hh.shared.core.rx.SchedulersProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class ResumeProfileAggregator__Factory implements Factory<ResumeProfileAggregator> {
  @Override
  public ResumeProfileAggregator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Arguments resolve left to right in constructor order. ResumeProfileParams and
    // ResumeListPaginationFeature are also dependencies of ResumeInteractor, so both the
    // aggregator and the interactor read those types from the scope.
    return new ResumeProfileAggregator(targetScope.getInstance(ResumeProfileParams.class), targetScope.getInstance(ResumeInteractor.class), targetScope.getInstance(ApplicantServicesDeps.class), targetScope.getInstance(SchedulersProvider.class), targetScope.getInstance(SkillsVerificationsDeps.class), targetScope.getInstance(CareerDeps.class), targetScope.getInstance(ResumeListPaginationFeature.class), targetScope.getInstance(ResumeRouter.class));
  }

  /**
   * None of the five flags is set, so nothing here ties the aggregator to a scope or marks it for
   * release.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
      return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
