package ru.hh.applicant.feature.elvivo.list.presentation.presenter;

import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;
import ru.hh.applicant.feature.elvivo.list.presentation.view.TordeZoViewState;

/**
 * Moxy's link from TordeZoPresenter to its view state: Moxy looks this class up by name when
 * the presenter is created.
 */
public class TordeZoPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<?> getViewState() {
    return new TordeZoViewState();
  }
}
