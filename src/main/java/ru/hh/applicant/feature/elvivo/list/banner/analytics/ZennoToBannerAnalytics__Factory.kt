/*
 * Toothpick factory for ZennoToBannerAnalytics. It builds one around the ZennoToBannerParams found
 * in the given scope, which the banner screen's module binds. Every flag is false, so each request
 * builds a new instance.
 */
package ru.hh.applicant.feature.elvivo.list.banner.analytics

import ru.hh.applicant.feature.elvivo.list.banner.presenatation.ZennoToBannerParams
import toothpick.Factory
import toothpick.Scope

internal class ZennoToBannerAnalytics__Factory : Factory<ZennoToBannerAnalytics> {
  override fun createInstance(scope: Scope): ZennoToBannerAnalytics =
    ZennoToBannerAnalytics(getTargetScope(scope).getInstance(ZennoToBannerParams::class.java))

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
