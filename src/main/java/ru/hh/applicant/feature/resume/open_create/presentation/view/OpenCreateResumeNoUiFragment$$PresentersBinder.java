/*
 * Lets Moxy create and attach the fragment's single presenter. getPresenterFields returns a
 * one-entry list, and that entry's binder first supplies a new presenter and then writes it into
 * the fragment.
 */
package ru.hh.applicant.feature.resume.open_create.presentation.view;

import java.util.ArrayList;
import java.util.List;
import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;
import ru.hh.applicant.feature.resume.open_create.presentation.presenter.OpenCreateResumePresenter;

/**
 * Moxy's binding of OpenCreateResumeNoUiFragment's @InjectPresenter field: the presenter comes from
 * the fragment's newResumePresenter() and is kept under the field's name.
 */
public class OpenCreateResumeNoUiFragment$$PresentersBinder extends PresenterBinder<OpenCreateResumeNoUiFragment> {
  @Override
  public List<PresenterField<? super OpenCreateResumeNoUiFragment>> getPresenterFields() {
    List<PresenterField<? super OpenCreateResumeNoUiFragment>> presenters = new ArrayList<>(1);
    presenters.add(new PresenterBinder());
    return presenters;
  }

  public class PresenterBinder extends PresenterField<OpenCreateResumeNoUiFragment> {
    public PresenterBinder() {
      super("presenter", null, OpenCreateResumePresenter.class);
    }

    @Override
    public void bind(OpenCreateResumeNoUiFragment target, MvpPresenter presenter) {
      // The fragment's presenter field must be visible to this Java class in the same package for
      // this assignment to compile.
      target.presenter = (OpenCreateResumePresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(OpenCreateResumeNoUiFragment delegated) {
      return delegated.newResumePresenter();
    }
  }
}
