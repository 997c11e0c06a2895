/*
 * Toothpick factory that builds a ResumeListResultRouterSourceImpl around the
 * RootNavigationDispatcher found in the scope passed to createInstance. No annotation flag is set,
 * so the factory itself requests no singleton or scoped reuse.
 */
package ru.hh.android._mediator.resume.list.deps;

import ru.hh.android.navigation.RootNavigationDispatcher;

import toothpick.Factory;
import toothpick.Scope;

public final class ResumeListResultRouterSourceImpl__Factory implements Factory<ResumeListResultRouterSourceImpl> {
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
  public ResumeListResultRouterSourceImpl createInstance(Scope scope) {
    // The target scope is the given scope, so the dispatcher is looked up there and not in a
    // separate registry scope.
    RootNavigationDispatcher rootNavigationDispatcher = getTargetScope(scope).getInstance(RootNavigationDispatcher.class);
    return new ResumeListResultRouterSourceImpl(rootNavigationDispatcher);
  }
}
