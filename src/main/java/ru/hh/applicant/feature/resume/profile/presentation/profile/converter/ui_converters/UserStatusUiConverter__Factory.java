/*
 * Supplies UserStatusUiConverter to Toothpick by resolving a ProfileHeaderProvider and a
 * ProfileExperienceProvider from the requesting scope. It hands them to the constructor in that
 * order. All annotation flags return false, so every request builds a new converter.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters;

import resume.profile.deps.ProfileExperienceProvider;
import resume.profile.deps.ProfileHeaderProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class UserStatusUiConverter__Factory implements Factory<UserStatusUiConverter> {
  @Override
  public UserStatusUiConverter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProfileHeaderProvider profileHeaderProvider = targetScope.getInstance(ProfileHeaderProvider.class);
    ProfileExperienceProvider profileExperienceProvider = targetScope.getInstance(ProfileExperienceProvider.class);
    return new UserStatusUiConverter(profileHeaderProvider, profileExperienceProvider);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the incoming scope means both providers must be bound in the caller's scope or in
    // one of its ancestors.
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
