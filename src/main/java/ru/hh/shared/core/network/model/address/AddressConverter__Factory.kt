/*
 * Lets Toothpick create an AddressConverter, which needs nothing from the scope.
 */
package ru.hh.shared.core.network.model.address

import ru.hh.shared.core.model.address.Address
import ru.hh.shared.core.model.address.Metro
import ru.hh.shared.core.utils.kotlin.converter.Converter
import toothpick.Factory
import toothpick.Scope

class AddressConverter__Factory : Factory<AddressConverter> {
  /**
   * A new converter on each call; the scope is not read.
   */
  override fun createInstance(scope: Scope): AddressConverter {
    return AddressConverter()
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * No scope or singleton flag is set, so Toothpick does not bind the instance to a scope.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
