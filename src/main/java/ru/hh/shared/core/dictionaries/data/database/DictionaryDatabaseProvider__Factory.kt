/*
 * Lets Toothpick build the DictionaryDatabaseProvider by taking the Context from the requesting
 * scope; the provider, not this factory, later makes the database.
 */
package ru.hh.shared.core.dictionaries.data.database

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
internal class `DictionaryDatabaseProvider__Factory` : Factory<DictionaryDatabaseProvider> {
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  override public fun createInstance(scope: Scope): DictionaryDatabaseProvider {
    val targetScope = getTargetScope(scope)
    // Context must be bound in this scope or a parent, as AppModule does for the app scope.
    val param1 = targetScope.getInstance(android.content.Context::class.java)
    return DictionaryDatabaseProvider(param1)
  }

  override public fun getTargetScope(scope: Scope): Scope = scope
}
