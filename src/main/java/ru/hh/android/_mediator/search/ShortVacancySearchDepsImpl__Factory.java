/*
 * Provides ShortVacancySearchDepsImpl to Toothpick. createInstance resolves the root navigation
 * dispatcher, the applicant auth interactor, the resource source and the common chat API from the
 * requesting scope. It passes them to the constructor in that order.
 */
package ru.hh.android._mediator.search;

import ru.hh.android._mediator.chat.CommonChatApi;
import ru.hh.android.navigation.RootNavigationDispatcher;
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor;
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ShortVacancySearchDepsImpl__Factory implements Factory<ShortVacancySearchDepsImpl> {
  /**
   * The requesting scope doubles as the target scope, so nothing here moves creation to a parent.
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

  /**
   * This flag is false like the others, so repeated requests get separate instances.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public ShortVacancySearchDepsImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RootNavigationDispatcher rootNavigationDispatcher = targetScope.getInstance(RootNavigationDispatcher.class);
    // The local name authInteractor differs from the type name, but only its position in the
    // constructor call matters.
    ApplicantAuthInteractor authInteractor = targetScope.getInstance(ApplicantAuthInteractor.class);
    ResourceSource resourceSource = targetScope.getInstance(ResourceSource.class);
    CommonChatApi commonChatApi = targetScope.getInstance(CommonChatApi.class);
    ShortVacancySearchDepsImpl shortVacancySearchDepsImpl = new ShortVacancySearchDepsImpl(rootNavigationDispatcher, authInteractor, resourceSource, commonChatApi);
    return shortVacancySearchDepsImpl;
  }
}
