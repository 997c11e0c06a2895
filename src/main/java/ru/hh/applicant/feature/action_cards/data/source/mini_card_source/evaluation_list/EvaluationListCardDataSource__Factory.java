/*
 * Toothpick factory for EvaluationListCardDataSource. It pulls ResourceSource,
 * ActionCardsPrefsStorage and ActionCardsDeps from the scope given to createInstance, which
 * getTargetScope leaves as is, and constructs the source with them in that order.
 */
package ru.hh.applicant.feature.action_cards.data.source.mini_card_source.evaluation_list;

import toothpick.Factory;
import toothpick.Scope;

public final class EvaluationListCardDataSource__Factory implements Factory<ru.hh.applicant.feature.action_cards.data.source.mini_card_source.evaluation_list.EvaluationListCardDataSource> {
  @Override
  public ru.hh.applicant.feature.action_cards.data.source.mini_card_source.evaluation_list.EvaluationListCardDataSource createInstance(Scope scope) {
    // Holding the resolved scope in a local means one call to getTargetScope serves all three
    // getInstance lookups.
    Scope scope1 = getTargetScope(scope);
    ru.hh.shared.core.ui.design_system_theme.xml.resources.	ResourceSource param1 = scope1.getInstance(ru.hh.shared.core.ui.design_system_theme.xml.resources.	ResourceSource.class);
    ru.hh.applicant.feature.action_cards.data.repository.ActionCardsPrefsStorage param2 = scope1.getInstance(ru.hh.applicant.feature.action_cards.data.repository.ActionCardsPrefsStorage.class);
    app.applicant2.ActionCardsDeps param3 = scope1.getInstance(app.applicant2.ActionCardsDeps.class);
    return new ru.hh.applicant.feature.action_cards.data.source.mini_card_source.evaluation_list.EvaluationListCardDataSource(param1, param2, param3);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Each annotation method returns false, so the factory claims no singleton, scope or releasable
   * status and leaves lifetime to the binding's declaration.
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
