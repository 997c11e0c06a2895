/*
 * Toothpick factory for ContactsConverter: createInstance ignores the scope and calls the
 * no-argument constructor.
 */
package ru.hh.shared.core.network.model.vacancy.mappers

import ru.hh.shared.core.model.vacancy.constacts.Contacts
import ru.hh.shared.core.network.model.vacancy.ContactsNetwork
import ru.hh.shared.core.utils.kotlin.converter.Converter
import toothpick.Factory
import toothpick.Scope

class ContactsConverter__Factory : Factory<ContactsConverter> {
  override fun createInstance(scope: Scope): ContactsConverter {
    return ContactsConverter()
  }

  /**
   * The scope is returned as is, because the converter needs nothing from it.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * All five flags report no scope, singleton or releasable annotation, so the binding is unscoped
   * and each request builds a fresh converter.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
