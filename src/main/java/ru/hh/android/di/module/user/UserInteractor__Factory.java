/*
 * Builds UserInteractor for Toothpick by asking the requesting scope for a UserRepository and
 * passing it to the constructor. All annotation flags are false, so every request yields a new
 * interactor.
 */
package ru.hh.android.di.module.user;

import toothpick.Factory;
import toothpick.Scope;

import user.status.UserRepository;

public final class UserInteractor__Factory implements Factory<UserInteractor> {
  @Override
  public UserInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If the scope cannot supply a UserRepository, the failing lookup ends the call before the
    // constructor runs.
    UserRepository userRepository = targetScope.getInstance(UserRepository.class);
    return new UserInteractor(userRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
