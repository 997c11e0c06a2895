/*
 * Toothpick factory for EmployersRatingCardDataSource. createInstance takes ResourceSource,
 * ActionCardsDeps and ActionCardsPrefsStorage from one resolved scope and hands them to the
 * constructor. getTargetScope returns the scope it receives, so all three bindings must be visible
 * from the caller's scope or a parent.
 */
package ru.hh.applicant.feature.action_cards.data.source.mini_card_source.employer_rating;

import toothpick.Factory;
import toothpick.Scope;

public final class EmployersRatingCardDataSource__Factory implements Factory<ru.hh.applicant.feature.action_cards.data.source.mini_card_source.employer_rating.EmployersRatingCardDataSource> {
  @Override
  public ru.hh.applicant.feature.action_cards.data.source.mini_card_source.employer_rating.EmployersRatingCardDataSource createInstance(Scope scope) {
    // Resolves the scope once so that all three lookups use the same one. A missing binding for
    // any of them stops construction before the constructor is reached.
    Scope scope1 = getTargetScope(scope);
    ru.hh.shared.core.ui.design_system_theme.xml.resources.	ResourceSource param1 = scope1.getInstance(ru.hh.shared.core.ui.design_system_theme.xml.resources.	ResourceSource.class);
    app.applicant2.ActionCardsDeps param2 = scope1.getInstance(app.applicant2.ActionCardsDeps.class);
    ru.hh.applicant.feature.action_cards.data.repository.ActionCardsPrefsStorage param3 = scope1.getInstance(ru.hh.applicant.feature.action_cards.data.repository.ActionCardsPrefsStorage.class);
    return new ru.hh.applicant.feature.action_cards.data.source.mini_card_source.employer_rating.EmployersRatingCardDataSource(param1, param2, param3);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * The five annotation flags are all false, so this factory asks Toothpick for no singleton,
   * scoped or releasable handling.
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
