/*
 * Supplies SortOrderTypeIdPublisher instances through its no-argument constructor. Both the
 * VacancySearchViewModelV2 and VacancySortOrderViewModel factories request this type.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.count_and_order.bottom_sheet;

import toothpick.Factory;
import toothpick.Scope;

public final class SortOrderTypeIdPublisher__Factory implements Factory<ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.count_and_order.bottom_sheet.SortOrderTypeIdPublisher> {

  @Override
  public ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.count_and_order.bottom_sheet.SortOrderTypeIdPublisher createInstance(Scope scope) {
    // The scope goes unused since there are no dependencies, and each call creates a new
    // publisher. The two view models therefore see the same publisher only when the scope provides
    // one instance to both.
    return (ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.count_and_order.bottom_sheet.SortOrderTypeIdPublisher) new ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.count_and_order.bottom_sheet.SortOrderTypeIdPublisher(
    );
  }

  /**
   * Identity mapping; the flags below all return false.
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
