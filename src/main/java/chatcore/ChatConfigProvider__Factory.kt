/*
 * Builds a ChatConfigProvider for Toothpick by resolving its app settings source in the scope the
 * request comes from, since getTargetScope hands back that same scope; every annotation check
 * answers false, so the provider is marked neither scoped, singleton nor releasable.
 */
package chatcore

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
internal class `ChatConfigProvider__Factory` : Factory<ChatConfigProvider> {
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  override public fun createInstance(scope: Scope): ChatConfigProvider {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ru.hh.shared.core.remote_config.AppSettingsSource::class.java)
    return ChatConfigProvider(param1)
  }

  override public fun getTargetScope(scope: Scope): Scope = scope
}
