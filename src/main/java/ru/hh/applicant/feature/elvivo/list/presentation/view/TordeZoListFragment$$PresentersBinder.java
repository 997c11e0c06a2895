/*
 * Moxy calls getPresenterFields to learn which presenters the fragment needs. It then uses each
 * field to create the presenter and assign it back.
 */
package ru.hh.applicant.feature.elvivo.list.presentation.view;

import java.util.ArrayList;
import java.util.List;
import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;
import ru.hh.applicant.feature.elvivo.list.presentation.presenter.TordeZoPresenter;

/**
 * Moxy's binding of TordeZoListFragment's @InjectPresenter field: the presenter comes from the
 * fragment's providePresenter() and is kept under the field's name.
 */
public class TordeZoListFragment$$PresentersBinder extends PresenterBinder<TordeZoListFragment> {
  @Override
  public List<PresenterField<? super TordeZoListFragment>> getPresenterFields() {
    List<PresenterField<? super TordeZoListFragment>> presenters = new ArrayList<>(1);
    // One entry, for the fragment's single presenter field.
    presenters.add(new PresenterBinder());
    return presenters;
  }

  public class PresenterBinder extends PresenterField<TordeZoListFragment> {
    public PresenterBinder() {
      super("presenter", null, TordeZoPresenter.class);
    }

    @Override
    public void bind(TordeZoListFragment target, MvpPresenter presenter) {
      // Assigns the lateinit field directly, so the field must stay non-private for this Java
      // access to compile.
      target.presenter = (TordeZoPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(TordeZoListFragment delegated) {
      // Delegates creation to the fragment's @ProvidePresenter method, which resolves the
      // presenter from the feature's scope.
      return delegated.providePresenter();
    }
  }
}
