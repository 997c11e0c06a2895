/*
 * Builds a VacancyResultCardClickListener from a Toothpick scope. It asks that scope for each of
 * the listener's nine constructor dependencies: list mode, init params, the list feature, the
 * respond source, the navigator and four analytics helpers. createInstance resolves the target
 * scope once and then performs every lookup against it. The remaining methods only report that no
 * scope, singleton or releasable rule is attached to the type.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.model;

import toothpick.Factory;
import toothpick.Scope;

public final class VacancyResultCardClickListener__Factory implements Factory<ru.hh.applicant.feature.search_vacancy.full.presentation.list.model.VacancyResultCardClickListener> {

  @Override
  public ru.hh.applicant.feature.search_vacancy.full.presentation.list.model.VacancyResultCardClickListener createInstance(Scope scope) {
    // getTargetScope hands back its argument unchanged, so every dependency below comes from the
    // scope the caller passed in. If one of the types cannot be resolved there, the lookup fails
    // and no listener is built.
    scope = getTargetScope(scope);
    // Arguments are positional, so their order must match the listener constructor's parameter
    // order. The VacancySearchViewModelV2 factory also asks its scope for
    // SearchVacancyInternalAnalytics and VacancyResultListAnalyticsInteractor, as well as for this
    // listener itself.
    return (ru.hh.applicant.feature.search_vacancy.full.presentation.list.model.VacancyResultCardClickListener) new ru.hh.applicant.feature.search_vacancy.full.presentation.list.model.VacancyResultCardClickListener(
        (ru.hh.applicant.feature.search_vacancy.full.domain.list.model.SearchVacancyListMode) scope.getInstance(ru.hh.applicant.feature.search_vacancy.full.domain.list.model.SearchVacancyListMode.class),
        (ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams) scope.getInstance(ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams.class),
        (ru.hh.applicant.feature.search_vacancy.full.domain.analytics.VacancyResultListAnalyticsInteractor) scope.getInstance(ru.hh.applicant.feature.search_vacancy.full.domain.analytics.VacancyResultListAnalyticsInteractor.class),
        (ru.hh.applicant.feature.search_vacancy.full.analytics.SearchVacancyInternalAnalytics) scope.getInstance(ru.hh.applicant.feature.search_vacancy.full.analytics.SearchVacancyInternalAnalytics.class),
        (ru.hh.applicant.feature.search_vacancy.full.domain.list.feature.VacancyResultListFeature) scope.getInstance(ru.hh.applicant.feature.search_vacancy.full.domain.list.feature.VacancyResultListFeature.class),
        (vacancy.contracts.VacancyRespondSource) scope.getInstance(vacancy.contracts.VacancyRespondSource.class),
        (vacancy.contracts.VacancyNavigator) scope.getInstance(vacancy.contracts.VacancyNavigator.class),
        (ru.hh.shared.core.vacancy.card.analytics.VacancyShowContactsAnalytics) scope.getInstance(ru.hh.shared.core.vacancy.card.analytics.VacancyShowContactsAnalytics.class),
        (ru.hh.applicant.feature.search_vacancy.core.logic.analytics.VacancyAnalytics) scope.getInstance(ru.hh.applicant.feature.search_vacancy.core.logic.analytics.VacancyAnalytics.class)
    );
  }

  /**
   * Creation stays in the requesting scope; the factory does not redirect it to a parent or
   * annotated scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags below return false, declaring no scope, singleton or releasable annotation.
   * Whether a listener is reused therefore depends only on how the scope binds the type.
   */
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

}
