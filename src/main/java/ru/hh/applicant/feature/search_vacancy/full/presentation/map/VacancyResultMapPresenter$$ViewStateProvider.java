package ru.hh.applicant.feature.search_vacancy.full.presentation.map;

import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Moxy's link from VacancyResultMapPresenter to its view state: Moxy looks this class up by name
 * when the presenter is created.
 */
public class VacancyResultMapPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<?> getViewState() {
    return new VacancyResultMapViewState();
  }
}
