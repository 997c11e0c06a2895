/*
 * Toothpick factory that builds a KakDelaPollCardDataSource from an ApplicantRepository and a
 * ResourceSource. It reads both from the scope given to createInstance, which getTargetScope
 * returns unchanged, so both must be bound there or in an ancestor.
 */
package ru.hh.applicant.feature.action_cards.data.source.mini_card_source.kak_dela;

import toothpick.Factory;
import toothpick.Scope;

public final class KakDelaPollCardDataSource__Factory implements Factory<ru.hh.applicant.feature.action_cards.data.source.mini_card_source.kak_dela.KakDelaPollCardDataSource> {
  @Override
  public ru.hh.applicant.feature.action_cards.data.source.mini_card_source.kak_dela.KakDelaPollCardDataSource createInstance(Scope scope) {
    // Resolving the scope once keeps both lookups in the same scope.
    Scope scope1 = getTargetScope(scope);
    app.applicant2.ApplicantRepository param1 = scope1.getInstance(app.applicant2.ApplicantRepository.class);
    ru.hh.shared.core.ui.design_system_theme.xml.resources.	ResourceSource param2 = scope1.getInstance(ru.hh.shared.core.ui.design_system_theme.xml.resources.	ResourceSource.class);
    return new ru.hh.applicant.feature.action_cards.data.source.mini_card_source.kak_dela.KakDelaPollCardDataSource(param1, param2);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * These five overrides all return false, so the factory adds no singleton, scope or releasable
   * behaviour.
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
