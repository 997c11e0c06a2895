/*
 * Supplies ProfileHeaderUiConverter to Toothpick. createInstance resolves four collaborators from
 * the requesting scope: a PositionTitleConverter from this package, a
 * ResumeNameBackgroundColorConverter, a ProfileCredsProvider and a ProfileVideoHeaderAnalytics. It
 * passes them to the constructor in that order. All flags return false, so the converter is
 * unscoped and rebuilt on each request.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters;

import resume.profile.deps.ProfileCredsProvider;

import ru.hh.applicant.feature.resume.core.analytics.ProfileVideoHeaderAnalytics;
import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.ResumeNameBackgroundColorConverter;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfileHeaderUiConverter__Factory implements Factory<ProfileHeaderUiConverter> {
  @Override
  public ProfileHeaderUiConverter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // PositionTitleConverter is itself resolved through the scope. Whatever binding the scope
    // holds for it decides whether this converter shares an instance with other consumers, such as
    // the profile presenter's factory, which requests the same class.
    PositionTitleConverter positionTitleConverter = targetScope.getInstance(PositionTitleConverter.class);
    ResumeNameBackgroundColorConverter resumeNameBackgroundColorConverter = targetScope.getInstance(ResumeNameBackgroundColorConverter.class);
    ProfileCredsProvider provider = targetScope.getInstance(ProfileCredsProvider.class);
    ProfileVideoHeaderAnalytics profileVideoHeaderAnalytics = targetScope.getInstance(ProfileVideoHeaderAnalytics.class);
    return new ProfileHeaderUiConverter(positionTitleConverter, resumeNameBackgroundColorConverter, provider, profileVideoHeaderAnalytics);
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
