/*
 * Maps contacts from the API to Contacts: name and email pass through unchanged, and the phones
 * become one string.
 */
package ru.hh.shared.core.network.model.vacancy.mappers

import ru.hh.shared.core.model.vacancy.constacts.Contacts
import ru.hh.shared.core.network.model.vacancy.ContactsNetwork
import ru.hh.shared.core.utils.kotlin.converter.Converter
import toothpick.InjectConstructor

/**
 * The first phone is shown, as "+country (city) number".
 */
@InjectConstructor
class ContactsConverter : Converter<ContactsNetwork, Contacts> {
    /**
     * Missing parts are skipped along with their marks. Country 7, city null and number 123 give
     * "+7 123". A null or empty phone list gives null, and a phone with all parts null gives an
     * empty string.
     */
    override fun convert(item: ContactsNetwork): Contacts = Contacts(
        name = item.name,
        email = item.email,
        phone = item.phones?.firstOrNull()?.let { phone ->
            listOfNotNull(phone.country?.let { "+$it" }, phone.city?.let { "($it)" }, phone.number).joinToString(" ")
        },
    )
}
