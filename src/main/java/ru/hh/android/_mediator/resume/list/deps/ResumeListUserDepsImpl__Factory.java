/*
 * Toothpick factory for ResumeListUserDepsImpl, combining an ApplicantAuthInteractor and a
 * UserInteractor taken from the scope handed to createInstance. Both come from that scope
 * directly, since getTargetScope returns its argument, and every annotation query answers false.
 */
package ru.hh.android._mediator.resume.list.deps;

import ru.hh.android.di.module.user.UserInteractor;
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class ResumeListUserDepsImpl__Factory implements Factory<ResumeListUserDepsImpl> {
  @Override
  public Scope getTargetScope(Scope registryScope) {
    return registryScope;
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
  public ResumeListUserDepsImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The auth interactor is resolved first and goes in as the first constructor argument.
    ApplicantAuthInteractor applicantAuthInteractor = targetScope.getInstance(ApplicantAuthInteractor.class);
    UserInteractor userInteractor = targetScope.getInstance(UserInteractor.class);
    // Each call builds a new ResumeListUserDepsImpl, and this factory keeps no reference to it.
    return new ResumeListUserDepsImpl(applicantAuthInteractor, userInteractor);
  }
}
