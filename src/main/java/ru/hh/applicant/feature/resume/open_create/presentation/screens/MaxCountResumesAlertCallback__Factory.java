/*
 * Toothpick factory that builds a new MaxCountResumesAlertCallback on each call, giving it the
 * StackNavContainer found in the requesting scope; no other dependency is needed and nothing is
 * cached.
 */
package ru.hh.applicant.feature.resume.open_create.presentation.screens;

import com.github.terrakok.modo.stack.StackNavContainer;

import toothpick.Factory;
import toothpick.Scope;

public final class MaxCountResumesAlertCallback__Factory implements Factory<MaxCountResumesAlertCallback> {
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
  public ru.hh.applicant.feature.resume.open_create.presentation.screens.MaxCountResumesAlertCallback createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // This is the same container type the no-UI view model factory requests, so both get whatever
    // StackNavContainer the scope binds.
    StackNavContainer stackNavContainer0 = targetScope.getInstance(StackNavContainer.class);
    return new MaxCountResumesAlertCallback(stackNavContainer0);
  }
}
