/*
 * Toothpick factory for NegotiationScreenDepsImpl, which bindNegotiationDeps binds to
 * NegotiationScreenDeps. It resolves the root navigation dispatcher and the user interactor from
 * the requesting scope and passes them in constructor order. All annotation flags are false.
 */
package ru.hh.android._mediator.negotiation_screen;

import ru.hh.android.di.module.user.UserInteractor;
import ru.hh.android.navigation.RootNavigationDispatcher;
import toothpick.Factory;
import toothpick.Scope;

public final class NegotiationScreenDepsImpl__Factory implements Factory<NegotiationScreenDepsImpl> {
  @Override
  public NegotiationScreenDepsImpl createInstance(Scope scope) {
    // Both lookups go through the target scope, which here is the scope passed in.
    scope = getTargetScope(scope);
    RootNavigationDispatcher param1 = scope.getInstance(RootNavigationDispatcher.class);
    UserInteractor param2 = scope.getInstance(UserInteractor.class);
    return new NegotiationScreenDepsImpl(param1, param2);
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
