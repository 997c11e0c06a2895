/*
 * Builds the language repository for a Toothpick scope from the Android Context bound there.
 */
package ru.hh.shared.feature.language_switch.data;

import toothpick.Factory;
import toothpick.Scope;

public final class LanguageRepository__Factory implements Factory<LanguageRepository> {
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
  public ru.hh.shared.feature.language_switch.data.LanguageRepository createInstance(Scope scope) {
    // The target scope is the scope asked, so the Context must be reachable from it; p0 goes
    // straight to the constructor, and each call builds a new repository.
    Scope targetScope = getTargetScope(scope);
    android.content.Context p0 = targetScope.getInstance(android.content.Context.class);
    return new ru.hh.shared.feature.language_switch.data.LanguageRepository(p0);
  }
}
