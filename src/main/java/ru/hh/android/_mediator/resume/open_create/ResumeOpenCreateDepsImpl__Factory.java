/*
 * Lets Toothpick build ResumeOpenCreateDepsImpl: createInstance resolves the one dependency and
 * calls the constructor. The five flag methods, each returning false, report that the class
 * carries no scope, singleton or releasable marking.
 */
package ru.hh.android._mediator.resume.open_create;

import ru.hh.android.navigation.RootNavigationDispatcher;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Creates ResumeOpenCreateDepsImpl with the root navigation dispatcher of the scope that asks for
 * it.
 */
public final class ResumeOpenCreateDepsImpl__Factory implements Factory<ResumeOpenCreateDepsImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public ResumeOpenCreateDepsImpl createInstance(Scope scope) {
    // The parameter is reassigned to keep one name for the scope. Since getTargetScope returns its
    // argument, both names point to the same object.
    scope = getTargetScope(scope);
    RootNavigationDispatcher param1 = (RootNavigationDispatcher) scope.getInstance(RootNavigationDispatcher.class);
    return new ResumeOpenCreateDepsImpl(param1);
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
