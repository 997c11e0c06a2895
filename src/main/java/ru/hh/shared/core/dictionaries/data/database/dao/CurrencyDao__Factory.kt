/*
 * Toothpick factory for CurrencyDao: createInstance resolves DictionaryDatabase from the target
 * scope, which is the scope passed in, and hands it to the constructor. Every annotation check
 * answers false, so each injection builds a new CurrencyDao, while the database comes from
 * whatever binding that scope holds.
 */
package ru.hh.shared.core.dictionaries.data.database.dao

import ru.hh.shared.core.dictionaries.data.database.DictionaryDatabase
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
internal class `CurrencyDao__Factory` : Factory<CurrencyDao> {
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  override public fun createInstance(scope: Scope): CurrencyDao {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(DictionaryDatabase::class.java)
    return CurrencyDao(param1)
  }

  override public fun getTargetScope(scope: Scope): Scope = scope
}
