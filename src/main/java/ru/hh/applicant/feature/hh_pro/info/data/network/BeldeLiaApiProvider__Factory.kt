/*
 * A Toothpick factory that builds BeldeLiaApiProvider by resolving NetworkApiBuilder from the
 * scope it is given and passing it to the constructor.
 */
package ru.hh.applicant.feature.hh_pro.info.data.network

import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

internal class BeldeLiaApiProvider__Factory : Factory<BeldeLiaApiProvider> {
  override fun createInstance(scope: Scope): BeldeLiaApiProvider {
    // NetworkApiBuilder is looked up in the requesting scope itself, because getTargetScope
    // returns its argument unchanged.
    val targetScope = getTargetScope(scope)
    val builder = targetScope.getInstance(NetworkApiBuilder::class.java)
    return BeldeLiaApiProvider(
      apiBuilder = builder,
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * All flags false: no scope or singleton binding, so each resolution creates a new
   * BeldeLiaApiProvider.
   */
  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
