/*
 * Lets Toothpick build an ApplicantUserComponent. createInstance resolves
 * UserComponentDependencies from the target scope, which is the scope it was given, and passes it
 * to the component's constructor. All annotation flags are false.
 */
package ru.hh.applicant.core.user;

import ru.hh.applicant.core.user.di.UserComponentDependencies;

import toothpick.Factory;
import toothpick.Scope;

public final class ApplicantUserComponent__Factory implements Factory<ApplicantUserComponent> {
  @Override
  public ApplicantUserComponent createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // UserComponentDependencies is an interface, so the scope needs a binding for it before this
    // lookup can resolve.
    UserComponentDependencies userComponentDependencies = targetScope.getInstance(UserComponentDependencies.class);
    return new ApplicantUserComponent(userComponentDependencies);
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
