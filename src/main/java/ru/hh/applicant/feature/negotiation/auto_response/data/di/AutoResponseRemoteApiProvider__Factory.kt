/*
 * Toothpick factory for AutoResponseRemoteApiProvider. It takes NetworkApiBuilder from the scope
 * it is given and passes it to the provider's constructor. All annotation checks return false, so
 * each call builds a new, unscoped provider.
 */
package ru.hh.applicant.feature.negotiation.auto_response.data.di

import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

public class AutoResponseRemoteApiProvider__Factory :
    Factory<AutoResponseRemoteApiProvider> {
  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun createInstance(scope: Scope): AutoResponseRemoteApiProvider {
    // getTargetScope returns its argument, so the builder is looked up in the caller's own scope.
    val apiBuilder: NetworkApiBuilder = getTargetScope(scope).getInstance(NetworkApiBuilder::class.java)
    return AutoResponseRemoteApiProvider(apiBuilder)
  }
}
