/*
 * Toothpick factory for TordeZoLandingRepository. It takes the API builder, the converter and the
 * country host source from the given scope and passes them in constructor order. Every flag is
 * false, so the repository is unscoped and each request builds a new one with its own Retrofit
 * API.
 */
package ru.hh.applicant.feature.elvivo.landing.data

import ru.hh.applicant.feature.elvivo.core.common.data.remote.converter.ApplicantServiceFullItemConverter
import ru.hh.shared.core.data_source.region.CountryHostSource
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

class TordeZoLandingRepository__Factory : Factory<TordeZoLandingRepository> {
  public override fun createInstance(scope: Scope): TordeZoLandingRepository {
    val targetScope = getTargetScope(scope)
    return TordeZoLandingRepository(
      targetScope.getInstance(NetworkApiBuilder::class.java),
      targetScope.getInstance(ApplicantServiceFullItemConverter::class.java),
      targetScope.getInstance(CountryHostSource::class.java),
    )
  }

  /**
   * The scope passed in is used as it is, so the three dependencies are looked up there and in its
   * parent scopes.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
