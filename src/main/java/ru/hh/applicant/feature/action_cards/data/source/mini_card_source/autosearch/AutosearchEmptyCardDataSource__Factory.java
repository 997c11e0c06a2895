/*
 * Creates an AutosearchEmptyCardDataSource for Toothpick. It resolves an ApplicantRepository and
 * then a ResourceSource from the incoming scope, which getTargetScope returns untouched, and
 * passes both to the constructor in that order.
 */
package ru.hh.applicant.feature.action_cards.data.source.mini_card_source.autosearch;

import toothpick.Factory;
import toothpick.Scope;

public final class AutosearchEmptyCardDataSource__Factory implements Factory<ru.hh.applicant.feature.action_cards.data.source.mini_card_source.autosearch.AutosearchEmptyCardDataSource> {
  @Override
  public ru.hh.applicant.feature.action_cards.data.source.mini_card_source.autosearch.AutosearchEmptyCardDataSource createInstance(Scope scope) {
    Scope scope1 = getTargetScope(scope);
    app.applicant2.ApplicantRepository param1 = scope1.getInstance(app.applicant2.ApplicantRepository.class);
    // As in the counter factory, the tab after the package dot is legal Java whitespace and does
    // not change which type is requested.
    ru.hh.shared.core.ui.design_system_theme.xml.resources.	ResourceSource param2 = scope1.getInstance(ru.hh.shared.core.ui.design_system_theme.xml.resources.	ResourceSource.class);
    return new ru.hh.applicant.feature.action_cards.data.source.mini_card_source.autosearch.AutosearchEmptyCardDataSource(param1, param2);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every annotation query answers false. Caching or scoping of this data source, if any, has to
   * come from where the binding is declared, not from this factory.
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
