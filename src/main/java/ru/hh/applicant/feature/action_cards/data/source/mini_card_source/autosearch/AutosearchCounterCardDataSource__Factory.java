/*
 * Toothpick factory that makes an AutosearchCounterCardDataSource from an ApplicantRepository and
 * a ResourceSource, both looked up in the scope given to createInstance. getTargetScope passes
 * that scope straight back, so the lookups run in the caller's scope and its ancestors.
 */
package ru.hh.applicant.feature.action_cards.data.source.mini_card_source.autosearch;

import toothpick.Factory;
import toothpick.Scope;

public final class AutosearchCounterCardDataSource__Factory implements Factory<ru.hh.applicant.feature.action_cards.data.source.mini_card_source.autosearch.AutosearchCounterCardDataSource> {
  @Override
  public ru.hh.applicant.feature.action_cards.data.source.mini_card_source.autosearch.AutosearchCounterCardDataSource createInstance(Scope scope) {
    Scope scope1 = getTargetScope(scope);
    app.applicant2.ApplicantRepository param1 = scope1.getInstance(app.applicant2.ApplicantRepository.class);
    // The qualified name has a tab before ResourceSource. Java permits whitespace after the
    // package dot, so this still names the same type.
    ru.hh.shared.core.ui.design_system_theme.xml.resources.	ResourceSource param2 = scope1.getInstance(ru.hh.shared.core.ui.design_system_theme.xml.resources.	ResourceSource.class);
    return new ru.hh.applicant.feature.action_cards.data.source.mini_card_source.autosearch.AutosearchCounterCardDataSource(param1, param2);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five annotation checks return false, so the factory declares no singleton, scope or
   * releasable behaviour of its own.
   */
  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
