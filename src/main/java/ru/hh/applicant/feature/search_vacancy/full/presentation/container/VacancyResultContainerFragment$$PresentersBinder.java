/*
 * Lets Moxy create and bind the three presenters of VacancyResultContainerFragment.
 * getPresenterFields returns one PresenterField per presenter. Each field names a fragment field,
 * gets a presenter from the fragment's matching provide method, and writes the cast presenter into
 * that field in bind. Because bind assigns the fields directly, they must be visible from this
 * package.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.container;

import java.util.ArrayList;
import java.util.List;
import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Moxy's binding of VacancyResultContainerFragment's @InjectPresenter fields: each presenter comes from the fragment's
 * @ProvidePresenter method and is kept under its field's name.
 */
public class VacancyResultContainerFragment$$PresentersBinder extends PresenterBinder<VacancyResultContainerFragment> {
  @Override
  public List<PresenterField<? super VacancyResultContainerFragment>> getPresenterFields() {
    // Capacity 3 fits the three binders added below; adding a presenter to the fragment needs a
    // binder here too.
    List<PresenterField<? super VacancyResultContainerFragment>> presenters = new ArrayList<>(3);
    presenters.add(new VacancyResultContainerPresenterBinder());
    presenters.add(new AutosearchActionsPresenterBinder());
    presenters.add(new CreateAutoSearchPresenterBinder());
    return presenters;
  }

  public class VacancyResultContainerPresenterBinder extends PresenterField<VacancyResultContainerFragment> {
    public VacancyResultContainerPresenterBinder() {
      // The string must equal the fragment field that bind writes; the second argument is left
      // null, and the class names the presenter type.
      super("vacancyResultContainerPresenter", null, VacancyResultContainerPresenter.class);
    }

    @Override
    public void bind(VacancyResultContainerFragment target, MvpPresenter presenter) {
      // The cast holds as long as Moxy passes back the presenter this field's providePresenter
      // made.
      target.vacancyResultContainerPresenter = (VacancyResultContainerPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(VacancyResultContainerFragment delegated) {
      return delegated.provideVacancyResultContainerPresenter();
    }
  }

  public class AutosearchActionsPresenterBinder extends PresenterField<VacancyResultContainerFragment> {
    public AutosearchActionsPresenterBinder() {
      // The name autosearchPresenter differs from the class name; it follows the fragment's field,
      // not the type.
      super("autosearchPresenter", null, AutosearchActionsPresenter.class);
    }

    @Override
    public void bind(VacancyResultContainerFragment target, MvpPresenter presenter) {
      target.autosearchPresenter = (AutosearchActionsPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(VacancyResultContainerFragment delegated) {
      // The fragment's provide method decides how the presenter is built, for example from its own
      // scope.
      return delegated.provideAutosearchPresenter();
    }
  }

  public class CreateAutoSearchPresenterBinder extends PresenterField<VacancyResultContainerFragment> {
    public CreateAutoSearchPresenterBinder() {
      super("createAutoSearchPresenter", null, CreateAutoSearchPresenter.class);
    }

    @Override
    public void bind(VacancyResultContainerFragment target, MvpPresenter presenter) {
      target.createAutoSearchPresenter = (CreateAutoSearchPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(VacancyResultContainerFragment delegated) {
      // A new presenter for the create-autosearch field; bind above stores it in
      // createAutoSearchPresenter.
      return delegated.provideCreateAutoSearchPresenter();
    }
  }
}
