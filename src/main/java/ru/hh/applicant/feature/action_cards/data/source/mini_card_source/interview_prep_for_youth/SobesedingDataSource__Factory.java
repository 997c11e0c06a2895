/*
 * Toothpick factory for SobesedingDataSource. From the scope passed to createInstance it fetches
 * ActionCardsDeps, ResourceSource and CountryCodeRepository, then calls the constructor with them
 * in that order. getTargetScope returns its argument, so lookups go to the caller's scope and its
 * parents.
 */
package ru.hh.applicant.feature.action_cards.data.source.mini_card_source.interview_prep_for_youth;

import toothpick.Factory;
import toothpick.Scope;

public final class SobesedingDataSource__Factory implements Factory<ru.hh.applicant.feature.action_cards.data.source.mini_card_source.interview_prep_for_youth.SobesedingDataSource> {
  @Override
  public ru.hh.applicant.feature.action_cards.data.source.mini_card_source.interview_prep_for_youth.SobesedingDataSource createInstance(Scope scope) {
    // All three dependencies come from this single resolved scope. If any of them is unbound
    // there, instance creation stops at that lookup.
    Scope scope1 = getTargetScope(scope);
    app.applicant2.ActionCardsDeps param1 = scope1.getInstance(app.applicant2.ActionCardsDeps.class);
    ru.hh.shared.core.ui.design_system_theme.xml.resources.	ResourceSource param2 = scope1.getInstance(ru.hh.shared.core.ui.design_system_theme.xml.resources.	ResourceSource.class);
    ru.hh.shared.core.data_source.region.CountryCodeRepository param3 = scope1.getInstance(ru.hh.shared.core.data_source.region.CountryCodeRepository.class);
    return new ru.hh.applicant.feature.action_cards.data.source.mini_card_source.interview_prep_for_youth.SobesedingDataSource(param1, param2, param3);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * False from every annotation check means the factory itself requests no singleton, scoped or
   * releasable treatment for this data source.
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
