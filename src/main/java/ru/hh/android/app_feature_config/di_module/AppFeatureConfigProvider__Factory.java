/*
 * Supplies AppFeatureConfigProvider to Toothpick. createInstance asks the calling scope for five
 * collaborators (package source, country code, platform services, build info and application info)
 * and passes them to the constructor in that order. No annotation flag is set, so the container
 * neither caches the provider nor moves it to another scope, and each lookup gets a new one.
 */
package ru.hh.android.app_feature_config.di_module;

import ru.hh.shared.core.data_source.system_info.build_info.BuildInfo;

import ru.hh.shared.core.data_source.region.CountryCodeRepository;
import ru.hh.shared.core.data_source.region.PackageSource;
import ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService;
import ru.hh.shared.core.platform_services.common.PlatformServices;

import toothpick.Factory;
import toothpick.Scope;

public final class AppFeatureConfigProvider__Factory implements Factory<AppFeatureConfigProvider> {
  @Override
  public AppFeatureConfigProvider createInstance(Scope scope) {
    // getTargetScope hands back the incoming scope, so every dependency below comes from the scope
    // that asked or from its parents.
    Scope targetScope = getTargetScope(scope);
    PackageSource packageSource = targetScope.getInstance(PackageSource.class);
    CountryCodeRepository countryCodeRepository = targetScope.getInstance(CountryCodeRepository.class);
    PlatformServices platformServices = targetScope.getInstance(PlatformServices.class);
    BuildInfo buildInfo = targetScope.getInstance(BuildInfo.class);
    ApplicationInfoService applicationInfoService = targetScope.getInstance(ApplicationInfoService.class);
    // Arguments go in the constructor's declared order; if any lookup above throws for lack of a
    // binding, construction never happens.
    return new AppFeatureConfigProvider(packageSource, countryCodeRepository, platformServices, buildInfo, applicationInfoService);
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
