/*
 * Builds VacancySortOrderViewModel from a Toothpick scope. It takes three dependencies: the order
 * data repository, the sort-order publisher and the current Search. createInstance resolves the
 * target scope, which is the caller's own, and looks each type up there. The flag methods report
 * no scope, singleton or releasable annotation.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.count_and_order.bottom_sheet;

import toothpick.Factory;
import toothpick.Scope;

public final class VacancySortOrderViewModel__Factory implements Factory<ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.count_and_order.bottom_sheet.VacancySortOrderViewModel> {

  @Override
  public ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.count_and_order.bottom_sheet.VacancySortOrderViewModel createInstance(Scope scope) {
    // Every lookup below runs in the scope passed in, because getTargetScope returns it as is.
    scope = getTargetScope(scope);
    // Arguments are positional and follow the constructor's order. The SortOrderTypeIdPublisher
    // requested here is the same type the VacancySearchViewModelV2 factory requests; its factory
    // makes a new one per call, so both view models see one publisher only if the scope shares an
    // instance. Search must be resolvable in this scope, or construction fails.
    return (ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.count_and_order.bottom_sheet.VacancySortOrderViewModel) new ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.count_and_order.bottom_sheet.VacancySortOrderViewModel(
        (ru.hh.applicant.feature.search_vacancy.full.data.search.VacancySearchOrderDataRepository) scope.getInstance(ru.hh.applicant.feature.search_vacancy.full.data.search.VacancySearchOrderDataRepository.class),
        (ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.count_and_order.bottom_sheet.SortOrderTypeIdPublisher) scope.getInstance(ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.count_and_order.bottom_sheet.SortOrderTypeIdPublisher.class),
        (ru.hh.applicant.core.model.search.Search) scope.getInstance(ru.hh.applicant.core.model.search.Search.class)
    );
  }

  /**
   * Creation is not moved to another scope; the flags below all return false.
   */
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

}
