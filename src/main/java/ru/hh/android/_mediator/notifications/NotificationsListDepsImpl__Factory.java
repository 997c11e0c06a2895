/*
 * Builds NotificationsListDepsImpl for Toothpick by fetching five services from the given scope:
 * the user and auth interactors, the deep link resolver, the notification UI manager and root
 * navigation. createInstance resolves all of them before calling the constructor, so a missing one
 * prevents creation. The false annotation flags leave the result unscoped.
 */
package ru.hh.android._mediator.notifications;

import ru.hh.shared.core.push.notification_ui.NotificationUiManager;

import ru.hh.android.deep_link_processor.ApplicantDeepLinkResolver;
import ru.hh.android.di.module.user.UserInteractor;
import ru.hh.android.navigation.RootNavigationDispatcher;
import ru.hh.shared.core.auth.domain.interactor.AuthInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationsListDepsImpl__Factory implements Factory<NotificationsListDepsImpl> {
  @Override
  public NotificationsListDepsImpl createInstance(Scope scope) {
    // Resolution starts from the scope returned by getTargetScope, here the same scope Toothpick
    // passed in.
    Scope targetScope = getTargetScope(scope);
    UserInteractor userInteractor = targetScope.getInstance(UserInteractor.class);
    ApplicantDeepLinkResolver applicantDeepLinkResolver = targetScope.getInstance(ApplicantDeepLinkResolver.class);
    NotificationUiManager notificationUiManager = targetScope.getInstance(NotificationUiManager.class);
    RootNavigationDispatcher rootNavigationDispatcher = targetScope.getInstance(RootNavigationDispatcher.class);
    AuthInteractor authInteractor = targetScope.getInstance(AuthInteractor.class);
    // The argument order mirrors the lookups above and must match the constructor's parameter
    // list, since values are passed by position.
    return new NotificationsListDepsImpl(userInteractor, applicantDeepLinkResolver, notificationUiManager, rootNavigationDispatcher, authInteractor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // Returning false here and in the checks below marks the binding as having no releasable,
    // scope or singleton behaviour.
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

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
