/*
 * Toothpick factory that builds FavoriteDepsImpl, taking its one AuthInteractor from the scope it
 * is handed. getTargetScope returns that scope unchanged, so the dependency resolves where the
 * injection happens. Every annotation flag is false, so any caching of the instance comes only
 * from how its binding is declared.
 */
package ru.hh.android._mediator.favorite_list;

import ru.hh.shared.core.auth.domain.interactor.AuthInteractor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class FavoriteDepsImpl__Factory implements Factory<FavoriteDepsImpl> {
  @Override public FavoriteDepsImpl createInstance(Scope scope) {
    final Scope scopeOfTheClassToInstantiate = getTargetScope(scope);
     {
      AuthInteractor param1 = scopeOfTheClassToInstantiate.getInstance(AuthInteractor.class);
      return new FavoriteDepsImpl(param1);
    }
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
