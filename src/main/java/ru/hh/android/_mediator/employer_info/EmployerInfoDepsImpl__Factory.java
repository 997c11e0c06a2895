/*
 * Builds EmployerInfoDepsImpl from ten dependencies looked up in the scope it is asked from.
 * createInstance first takes the target scope, which is that same scope. It then fetches each
 * dependency in turn and passes them to the constructor in that order. Every flag method returns
 * false, so the class itself asks Toothpick for no scope, singleton or release handling, and any
 * reuse has to come from a binding.
 */
package ru.hh.android._mediator.employer_info;

import appconfig.AppFeatureConfig;
import ru.hh.android.di.module.mediator.ShareTextSource;
import ru.hh.android.navigation.PaymentNavigationDispatcher;
import ru.hh.android.navigation.RootNavigationDispatcher;
import ru.hh.android.navigation.WebNavigationDispatcher;
import ru.hh.applicant.core.model.search.converter.SearchConverter;
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor;
import ru.hh.shared.core.dictionaries.domain.interactor.AreaInteractor;
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource;
import ru.hh.shared.feature.location.domain.interactor.LocationInteractor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class EmployerInfoDepsImpl__Factory implements Factory<EmployerInfoDepsImpl> {
  @Override public EmployerInfoDepsImpl createInstance(Scope scope) {
    // The target scope is the scope passed in, so lookups start there, and Toothpick can fall back
    // to its parent scopes for bindings it lacks.
    final Scope scopeOfTheClassToInstantiate = getTargetScope(scope);
     {
      // The ten lookups must match the constructor's parameter order. A type the scope cannot
      // provide makes getInstance fail before any object is built.
      SearchConverter param1 = scopeOfTheClassToInstantiate.getInstance(SearchConverter.class);
      ApplicantAuthInteractor param2 = scopeOfTheClassToInstantiate.getInstance(ApplicantAuthInteractor.class);
      RootNavigationDispatcher param3 = scopeOfTheClassToInstantiate.getInstance(RootNavigationDispatcher.class);
      PaymentNavigationDispatcher param4 = scopeOfTheClassToInstantiate.getInstance(PaymentNavigationDispatcher.class);
      WebNavigationDispatcher param5 = scopeOfTheClassToInstantiate.getInstance(WebNavigationDispatcher.class);
      AppFeatureConfig param6 = scopeOfTheClassToInstantiate.getInstance(AppFeatureConfig.class);
      LocationInteractor param7 = scopeOfTheClassToInstantiate.getInstance(LocationInteractor.class);
      AreaInteractor param8 = scopeOfTheClassToInstantiate.getInstance(AreaInteractor.class);
      ResourceSource param9 = scopeOfTheClassToInstantiate.getInstance(ResourceSource.class);
      ShareTextSource param10 = scopeOfTheClassToInstantiate.getInstance(ShareTextSource.class);
      return new EmployerInfoDepsImpl(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10);
    }
  }

  /**
   * Returning the given scope means the instance belongs to wherever it was requested, not to a
   * scope named by an annotation.
   */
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
