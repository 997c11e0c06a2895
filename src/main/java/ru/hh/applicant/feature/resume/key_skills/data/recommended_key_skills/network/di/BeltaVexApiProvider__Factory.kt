/*
 * Builds a BeltaVexApiProvider for Toothpick from the NetworkApiBuilder that the requesting scope
 * resolves.
 */
package ru.hh.applicant.feature.resume.key_skills.data.recommended_key_skills.network.di

import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

internal class BeltaVexApiProvider__Factory : Factory<BeltaVexApiProvider> {
  override fun createInstance(scope: Scope): BeltaVexApiProvider {
    val targetScope = getTargetScope(scope)
    return BeltaVexApiProvider(targetScope.getInstance(NetworkApiBuilder::class.java))
  }

  /**
   * The dependency is looked up in the scope that asked. Toothpick's lookup there falls back to
   * parent scopes.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * Every annotation flag here is false, so the provider is neither tied to a scope nor cached.
   * Each resolution through this factory builds a new one.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
