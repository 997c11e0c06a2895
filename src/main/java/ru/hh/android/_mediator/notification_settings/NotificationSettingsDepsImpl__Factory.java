/*
 * Creates NotificationSettingsDepsImpl for Toothpick from a RootNavigationDispatcher and an
 * ApplicantDeepLinkResolver found in the supplied scope. No annotation flag is set, so no scope
 * caches the result.
 */
package ru.hh.android._mediator.notification_settings;

import ru.hh.android.deep_link_processor.ApplicantDeepLinkResolver;
import ru.hh.android.navigation.RootNavigationDispatcher;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationSettingsDepsImpl__Factory implements Factory<NotificationSettingsDepsImpl> {
  @Override
  public NotificationSettingsDepsImpl createInstance(Scope scope) {
    // Both lookups use the scope chosen by getTargetScope, which is the caller's own scope.
    Scope targetScope = getTargetScope(scope);
    RootNavigationDispatcher rootNavigationDispatcher = targetScope.getInstance(RootNavigationDispatcher.class);
    ApplicantDeepLinkResolver applicantDeepLinkResolver = targetScope.getInstance(ApplicantDeepLinkResolver.class);
    // The constructor takes these positionally, with the dispatcher first and the resolver second.
    return new NotificationSettingsDepsImpl(rootNavigationDispatcher, applicantDeepLinkResolver);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
