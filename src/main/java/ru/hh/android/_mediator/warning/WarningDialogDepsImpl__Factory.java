/*
 * Builds WarningDialogDepsImpl for Toothpick with the RootNavigationDispatcher of the scope asked.
 * The target scope is that same scope, and every annotation check answers false, so the factory
 * sets no scope or caching of its own.
 */
package ru.hh.android._mediator.warning;

import ru.hh.android.navigation.RootNavigationDispatcher;
import toothpick.Factory;
import toothpick.Scope;

public final class WarningDialogDepsImpl__Factory implements Factory<WarningDialogDepsImpl> {
  @Override
  public WarningDialogDepsImpl createInstance(Scope scope) {
    // Reassigning the parameter means the lookup below runs in the target scope, which here is the
    // scope passed in.
    scope = getTargetScope(scope);
    RootNavigationDispatcher param1 = scope.getInstance(RootNavigationDispatcher.class);
    return new WarningDialogDepsImpl(param1);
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
}
