/*
 * Creates an ActionCardCellConverter by resolving its two icon converters from the requested scope
 * and handing them to the constructor. No caching flag is set, so each call builds a new cell
 * converter, while whether the two icon converters are shared depends on their own bindings.
 */
package ru.hh.applicant.feature.action_cards.presentation.converter;

import toothpick.Factory;
import toothpick.Scope;

public final class ActionCardCellConverter__Factory implements Factory<ru.hh.applicant.feature.action_cards.presentation.converter.ActionCardCellConverter> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public ru.hh.applicant.feature.action_cards.presentation.converter.ActionCardCellConverter createInstance(
      Scope scope) {
    Scope currentScope = getTargetScope(scope);
    // The icon resource converter is looked up first; if that lookup fails, the second lookup and
    // the constructor never run.
    ActionCardIconResConverter actionCardIconResConverter = currentScope.getInstance(ActionCardIconResConverter.class);
    ActionCardIconsConverter actionCardIconsConverter = currentScope.getInstance(ActionCardIconsConverter.class);
    return new ru.hh.applicant.feature.action_cards.presentation.converter.ActionCardCellConverter(actionCardIconResConverter, actionCardIconsConverter);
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
