/*
 * Produces CoreWebViewDepsImpl for Toothpick by calling its no-argument constructor. The scope is
 * never queried, and because every flag is false a new object is returned on each request.
 */
package ru.hh.android.di.module.mediator;

import toothpick.Factory;
import toothpick.Scope;

public final class CoreWebViewDepsImpl__Factory implements Factory<CoreWebViewDepsImpl> {
  @Override
  public CoreWebViewDepsImpl createInstance(Scope scope) {
    return new CoreWebViewDepsImpl();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returned unchanged, though createInstance never uses it.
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
