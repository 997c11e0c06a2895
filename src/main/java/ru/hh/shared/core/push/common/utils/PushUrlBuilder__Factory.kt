/*
 * Toothpick factory that wraps the CountryHostSource found in the given scope in a new
 * PushUrlBuilder for each injection. The host itself is read later, on every buildUrl call.
 */
package ru.hh.shared.core.push.common.utils

import ru.hh.shared.core.data_source.region.CountryHostSource
import toothpick.Factory
import toothpick.Scope

class PushUrlBuilder__Factory : Factory<PushUrlBuilder> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): PushUrlBuilder {
    val targetScope = getTargetScope(scope)
    return PushUrlBuilder(targetScope.getInstance(CountryHostSource::class.java))
  }
}
