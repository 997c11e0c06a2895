/*
 * Supplies HintBannerClickPublisher instances through its no-argument constructor; the
 * VacancySearchViewModelV2 factory asks its scope for this type.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.banner.hint;

import toothpick.Factory;
import toothpick.Scope;

public final class HintBannerClickPublisher__Factory implements Factory<ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.banner.hint.HintBannerClickPublisher> {

  @Override
  public ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.banner.hint.HintBannerClickPublisher createInstance(Scope scope) {
    // The scope is neither used nor routed through getTargetScope because nothing has to be
    // resolved. Each call returns a new publisher, so sharing one requires the scope to hold a
    // single instance.
    return (ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.banner.hint.HintBannerClickPublisher) new ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.banner.hint.HintBannerClickPublisher(
    );
  }

  /**
   * Returns the caller's scope unchanged; the flags below declare no annotations.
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
