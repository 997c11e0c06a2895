/*
 * Assembles CareerDepsImpl for Toothpick from seven collaborators covering navigation, resume
 * pagination, the user, deep-link resolution, feature and remote configuration, and country codes.
 * createInstance resolves each one from the scope returned by getTargetScope, which is the
 * caller's scope itself. It then calls the constructor with the values in the same sequence. All
 * five annotation checks return false, so instances are neither cached nor released with a scope.
 */
package ru.hh.android._mediator.career;

import appconfig.AppFeatureConfig;

import ru.hh.android.deep_link_processor.ApplicantDeepLinkResolver;
import ru.hh.android.di.module.user.UserInteractor;
import ru.hh.android.navigation.RootNavigationDispatcher;
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig;
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature;
import ru.hh.shared.core.data_source.region.CountryCodeRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class CareerDepsImpl__Factory implements Factory<CareerDepsImpl> {
  @Override public CareerDepsImpl createInstance(Scope scope) {
    final Scope scopeOfTheClassToInstantiate = getTargetScope(scope);
     {
      // Each getInstance call resolves through this scope and its ancestors. The order of the
      // seven locals mirrors the constructor's parameter list and must change with it.
      RootNavigationDispatcher param1 = scopeOfTheClassToInstantiate.getInstance(RootNavigationDispatcher.class);
      ResumeListPaginationFeature param2 = scopeOfTheClassToInstantiate.getInstance(ResumeListPaginationFeature.class);
      UserInteractor param3 = scopeOfTheClassToInstantiate.getInstance(UserInteractor.class);
      ApplicantDeepLinkResolver param4 = scopeOfTheClassToInstantiate.getInstance(ApplicantDeepLinkResolver.class);
      AppFeatureConfig param5 = scopeOfTheClassToInstantiate.getInstance(AppFeatureConfig.class);
      ApplicantRemoteConfig param6 = scopeOfTheClassToInstantiate.getInstance(ApplicantRemoteConfig.class);
      CountryCodeRepository param7 = scopeOfTheClassToInstantiate.getInstance(CountryCodeRepository.class);
      return new CareerDepsImpl(param1, param2, param3, param4, param5, param6, param7);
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
