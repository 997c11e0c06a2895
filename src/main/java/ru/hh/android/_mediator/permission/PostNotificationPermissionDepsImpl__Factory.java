/*
 * Hands Toothpick a new PostNotificationPermissionDepsImpl on each createInstance call. It has no
 * dependencies, so the scope is never consulted there, and no annotation flag is set.
 */
package ru.hh.android._mediator.permission;

import toothpick.Factory;
import toothpick.Scope;

public final class PostNotificationPermissionDepsImpl__Factory implements Factory<PostNotificationPermissionDepsImpl> {
  @Override
  public PostNotificationPermissionDepsImpl createInstance(Scope scope) {
    // The scope argument is unused because the constructor takes nothing.
    return new PostNotificationPermissionDepsImpl();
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
