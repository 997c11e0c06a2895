/*
 * Toothpick factory for UserInteractorProvider that resolves the applicant user component and
 * builds the provider around it. The provider then makes a new UserInteractor on each get. Every
 * annotation check returns false, so no singleton, scope or releasable flag applies.
 */
package ru.hh.android.di.module.user;

import ru.hh.applicant.core.user.ApplicantUserComponent;

import toothpick.Factory;
import toothpick.Scope;

public final class UserInteractorProvider__Factory implements Factory<UserInteractorProvider> {
  @Override
  public UserInteractorProvider createInstance(Scope scope) {
    // The target scope is the one passed in, so the component comes from the requesting scope.
    Scope targetScope = getTargetScope(scope);
    ApplicantUserComponent applicantUserComponent = targetScope.getInstance(ApplicantUserComponent.class);
    return new UserInteractorProvider(applicantUserComponent);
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
