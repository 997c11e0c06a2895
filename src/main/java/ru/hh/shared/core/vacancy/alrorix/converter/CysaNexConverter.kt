/*
 * Maps nullable Contacts to a CysaNex built from the contact name. A null input yields null, and a
 * null or blank name is replaced by the VACANCY_CONTACTS string from resourceSource.
 */
package ru.hh.shared.core.vacancy.alrorix.converter

import app.working.conditions.CysaNex

import res.HeaderStringIds

import ru.hh.shared.core.model.vacancy.constacts.Contacts
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource

import toothpick.InjectConstructor

@InjectConstructor
class CysaNexConverter(
    private val resourceSource: ResourceSource,
) {

    fun convert(contacts: Contacts?): CysaNex? {
        return contacts?.let {
            CysaNex(
                it.name?.takeIf { name -> name.isNotBlank() } ?: resourceSource.getString(HeaderStringIds.VACANCY_CONTACTS)
            )
        }
    }
}
