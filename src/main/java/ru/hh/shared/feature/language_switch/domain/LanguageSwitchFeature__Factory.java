/*
 * Builds the language switch feature for a Toothpick scope from the LanguageRepository bound in
 * that scope.
 */
package ru.hh.shared.feature.language_switch.domain;

import toothpick.Factory;
import toothpick.Scope;

public final class LanguageSwitchFeature__Factory implements Factory<LanguageSwitchFeature> {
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
  public ru.hh.shared.feature.language_switch.domain.LanguageSwitchFeature createInstance(Scope scope) {
    // The target scope is the scope passed in; the repository found there goes to the constructor,
    // which reads the current language from it for the initial state, and each call yields a new
    // feature with its own state.
    Scope targetScope = getTargetScope(scope);
    ru.hh.shared.feature.language_switch.data.LanguageRepository p0 = targetScope.getInstance(ru.hh.shared.feature.language_switch.data.LanguageRepository.class);
    return new ru.hh.shared.feature.language_switch.domain.LanguageSwitchFeature(p0);
  }
}
