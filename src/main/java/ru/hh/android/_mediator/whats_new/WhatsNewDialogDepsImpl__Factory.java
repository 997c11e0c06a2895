/*
 * Builds WhatsNewDialogDepsImpl for the Toothpick container through its no-argument constructor
 * and reads nothing from the scope. Every annotation flag reports false, so each request yields a
 * fresh, unscoped instance.
 */
package ru.hh.android._mediator.whats_new;

import toothpick.Factory;
import toothpick.Scope;

public final class WhatsNewDialogDepsImpl__Factory implements Factory<WhatsNewDialogDepsImpl> {
  @Override
  public WhatsNewDialogDepsImpl createInstance(Scope scope) {
    // The scope parameter goes unused here because the constructor takes no dependencies.
    return new WhatsNewDialogDepsImpl();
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
