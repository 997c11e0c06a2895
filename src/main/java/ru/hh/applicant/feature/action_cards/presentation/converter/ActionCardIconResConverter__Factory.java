/*
 * Supplies ActionCardIconResConverter instances, which need nothing from the scope, so
 * createInstance ignores its argument and calls the no-argument constructor directly.
 */
package ru.hh.applicant.feature.action_cards.presentation.converter;

import toothpick.Factory;
import toothpick.Scope;

public final class ActionCardIconResConverter__Factory implements Factory<ru.hh.applicant.feature.action_cards.presentation.converter.ActionCardIconResConverter> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public ru.hh.applicant.feature.action_cards.presentation.converter.ActionCardIconResConverter createInstance(
      Scope scope) {
    // With every flag below returning false, each resolution gets its own new converter rather
    // than a shared one, and nothing is held by the scope afterwards.
    return new ru.hh.applicant.feature.action_cards.presentation.converter.ActionCardIconResConverter();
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
