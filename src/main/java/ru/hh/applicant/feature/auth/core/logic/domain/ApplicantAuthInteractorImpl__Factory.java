/*
 * A Toothpick factory for ApplicantAuthInteractorImpl. createInstance resolves the target scope,
 * which is the scope passed in, then takes the ApplicantUserComponent and the NetworkApiBuilder
 * from it and hands both to the constructor in that order. All five annotation flags return false,
 * so no scope or singleton binding applies to the interactor.
 */
package ru.hh.applicant.feature.auth.core.logic.domain;

import ru.hh.applicant.core.user.ApplicantUserComponent;
import ru.hh.shared.core.network.network_source.NetworkApiBuilder;

import toothpick.Factory;
import toothpick.Scope;

public final class ApplicantAuthInteractorImpl__Factory implements Factory<ApplicantAuthInteractorImpl> {
  @Override
  public ApplicantAuthInteractorImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Both dependencies come from the same scope, so that scope, or one it can reach, has to
    // provide each of them.
    ApplicantUserComponent applicantUserComponent = targetScope.getInstance(ApplicantUserComponent.class);
    NetworkApiBuilder networkApiBuilder = targetScope.getInstance(NetworkApiBuilder.class);
    return new ApplicantAuthInteractorImpl(applicantUserComponent, networkApiBuilder);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
