/*
 * Toothpick factory for ApplicantRemoteConfigImpl. It looks up ten collaborators in the asking
 * scope: build info, the settings API, country codes, settings storage, application info, remote
 * config deps, the package source and three config converters (user geo, force update, AppsFlyer
 * uninstall). It passes them to the constructor and returns a new instance on each createInstance
 * call. All five annotation flags are false, so no scope, singleton or releasable handling is
 * declared for the class.
 */
package ru.hh.applicant.core.remote_config

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
internal class ApplicantRemoteConfigImpl__Factory : Factory<ru.hh.applicant.core.remote_config.ApplicantRemoteConfigImpl> {

  /**
   * Instances are created in the scope that asks, so every dependency below must be reachable from
   * that scope.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  /**
   * Each lookup goes through the target scope, which here is simply the asking scope.
   */
  override fun createInstance(scope: Scope): ru.hh.applicant.core.remote_config.ApplicantRemoteConfigImpl {
    val targetScope = getTargetScope(scope)
    // Each getInstance result is cast to its type. The arguments are passed by position, so this
    // order, BuildInfo first and the AppsFlyer uninstall converter tenth, must match the
    // constructor's parameter order. A change to the constructor means reordering these lookups.
    val param1 = targetScope.getInstance(ru.hh.shared.core.data_source.system_info.build_info.BuildInfo::class.java) as ru.hh.shared.core.data_source.system_info.build_info.BuildInfo
    val param2 = targetScope.getInstance(ru.hh.shared.core.remote_config.data.remote.AppSettingsApi::class.java) as ru.hh.shared.core.remote_config.data.remote.AppSettingsApi
    val param3 = targetScope.getInstance(ru.hh.shared.core.data_source.region.CountryCodeRepository::class.java) as ru.hh.shared.core.data_source.region.CountryCodeRepository
    val param4 = targetScope.getInstance(ru.hh.shared.core.remote_config.data.local.AppSettingsStorage::class.java) as ru.hh.shared.core.remote_config.data.local.AppSettingsStorage
    val param5 = targetScope.getInstance(ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService::class.java) as ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService
    val param6 = targetScope.getInstance(ru.hh.shared.core.remote_config.RemoteConfigDeps::class.java) as ru.hh.shared.core.remote_config.RemoteConfigDeps
    val param7 = targetScope.getInstance(ru.hh.shared.core.data_source.region.PackageSource::class.java) as ru.hh.shared.core.data_source.region.PackageSource
    val param8 = targetScope.getInstance(ru.hh.shared.core.remote_config.model.user_geo.converter.UserGeoConfigConverter::class.java) as ru.hh.shared.core.remote_config.model.user_geo.converter.UserGeoConfigConverter
    val param9 = targetScope.getInstance(ru.hh.shared.core.remote_config.model.force_update.mapping.ForceUpdateConfigConverter::class.java) as ru.hh.shared.core.remote_config.model.force_update.mapping.ForceUpdateConfigConverter
    val param10 = targetScope.getInstance(ru.hh.shared.core.remote_config.model.apps_flyer.converter.AppsFlyerUninstallConfigConverter::class.java) as ru.hh.shared.core.remote_config.model.apps_flyer.converter.AppsFlyerUninstallConfigConverter
    return ru.hh.applicant.core.remote_config.ApplicantRemoteConfigImpl(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10)
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
