/*
 * Toothpick factory for ContextProviderImpl: it asks the given scope for a Context and passes it
 * to the constructor, reporting no singleton, scope or releasable annotation.
 */
package ui.context

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class ContextProviderImpl__Factory : Factory<ui.context.ContextProviderImpl> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ui.context.ContextProviderImpl {
    val targetScope = getTargetScope(scope)
    // The binding in the scope decides which Context this is; the cast only fixes its type.
    val param1 = targetScope.getInstance(android.content.Context::class.java) as android.content.Context
    return ui.context.ContextProviderImpl(param1)
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
