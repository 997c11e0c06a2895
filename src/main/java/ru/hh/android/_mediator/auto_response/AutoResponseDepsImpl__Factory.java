/*
 * Builds an AutoResponseDepsImpl for Toothpick by pulling six collaborators from the scope it is
 * handed and passing them to the constructor in a fixed order. The target scope is the caller's
 * own scope. Every annotation query answers false, so Toothpick treats the result as unscoped and
 * calls createInstance again for each injection rather than caching it.
 */
package ru.hh.android._mediator.auto_response;

import ru.hh.android.feature.root.RootSmartRouter;
import ru.hh.android.navigation.RootNavigationDispatcher;
import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository;
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor;
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class AutoResponseDepsImpl__Factory implements Factory<AutoResponseDepsImpl> {
  @Override public AutoResponseDepsImpl createInstance(Scope scope) {
    final Scope scopeOfTheClassToInstantiate = getTargetScope(scope);
     {
      // The constructor's first two arguments are both RootNavigationDispatcher, and each is
      // looked up separately in the same scope. The order of these lines must match the
      // constructor's parameter order.
      RootNavigationDispatcher param1 = scopeOfTheClassToInstantiate.getInstance(RootNavigationDispatcher.class);
      RootNavigationDispatcher param2 = scopeOfTheClassToInstantiate.getInstance(RootNavigationDispatcher.class);
      ResumeListPaginationFeature param3 = scopeOfTheClassToInstantiate.getInstance(ResumeListPaginationFeature.class);
      CurrencyRepository param4 = scopeOfTheClassToInstantiate.getInstance(CurrencyRepository.class);
      RootSmartRouter param5 = scopeOfTheClassToInstantiate.getInstance(RootSmartRouter.class);
      ApplicantAuthInteractor param6 = scopeOfTheClassToInstantiate.getInstance(ApplicantAuthInteractor.class);
      return new AutoResponseDepsImpl(param1, param2, param3, param4, param5, param6);
    }
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
