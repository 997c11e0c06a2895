/*
 * Builds ResumeProfileApiImpl for the toothpick injector. createInstance resolves four
 * collaborators from the scope it is given and passes them to the constructor. All five flag
 * methods return false, so the factory declares no singleton, releasable or scope annotation.
 */
package ru.hh.applicant.feature.resume.profile;

import marker.ResumeConditionsSource;

import resume.profile.deps.ProfileHeaderProvider;

import ru.hh.applicant.feature.resume.core.storage.domain.interactor.FullResumeInfoStore;
import ru.hh.applicant.feature.resume.profile.interactor.LatestResumeInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class ResumeProfileApiImpl__Factory implements Factory<ResumeProfileApiImpl> {
  @Override
  public ResumeProfileApiImpl createInstance(Scope scope) {
    // getTargetScope returns its argument, so the lookups below run in the requesting scope, and
    // toothpick can also search that scope's parents.
    Scope targetScope = getTargetScope(scope);
    // Lookups run left to right and are positional, so their order must match the constructor's
    // parameters; if one type cannot be resolved, toothpick throws and the later lookups never
    // run.
    return new ResumeProfileApiImpl(targetScope.getInstance(ResumeConditionsSource.class), targetScope.getInstance(LatestResumeInteractor.class), targetScope.getInstance(FullResumeInfoStore.class), targetScope.getInstance(ProfileHeaderProvider.class));
  }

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
