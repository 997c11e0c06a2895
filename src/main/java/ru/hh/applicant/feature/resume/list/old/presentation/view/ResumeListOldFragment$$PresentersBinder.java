/*
 * Moxy's bridge between ResumeListOldFragment and its presenter. getPresenterFields lists the one
 * field. The nested PresenterBinder both obtains the presenter through the fragment and writes it
 * back into the field.
 */
package ru.hh.applicant.feature.resume.list.old.presentation.view;

import java.util.ArrayList;
import java.util.List;
import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;
import ru.hh.applicant.feature.resume.list.old.presentation.presenter.ResumeListPresenter;

/**
 * Moxy's binding of ResumeListOldFragment's @InjectPresenter field: the presenter comes from the
 * fragment's providePresenter() and is kept under the field's name.
 */
public class ResumeListOldFragment$$PresentersBinder extends PresenterBinder<ResumeListOldFragment> {
  @Override
  public List<PresenterField<? super ResumeListOldFragment>> getPresenterFields() {
    // There is one presenter field, so the list is sized to one.
    List<PresenterField<? super ResumeListOldFragment>> presenters = new ArrayList<>(1);
    presenters.add(new PresenterBinder());
    return presenters;
  }

  public class PresenterBinder extends PresenterField<ResumeListOldFragment> {
    public PresenterBinder() {
      super("presenter", null, ResumeListPresenter.class);
    }

    @Override
    public void bind(ResumeListOldFragment target, MvpPresenter presenter) {
      // The cast holds because Moxy passes the presenter that providePresenter produced for this
      // field. This assignment is what fills the fragment's lateinit field.
      target.presenter = (ResumeListPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ResumeListOldFragment delegated) {
      // Calls the fragment's @ProvidePresenter method, which resolves the presenter from
      // ResumeListOldFacade's scope.
      return delegated.providePresenter();
    }
  }
}
