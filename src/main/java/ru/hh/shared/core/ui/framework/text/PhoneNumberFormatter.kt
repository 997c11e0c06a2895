package ru.hh.shared.core.ui.framework.text

import ru.hh.shared.core.model.vacancy.constacts.Phone
import toothpick.InjectConstructor

/**
 * A phone as it is shown and dialled: "+country (city) number", the missing parts left out.
 */
@InjectConstructor
class PhoneNumberFormatter {

    fun format(phone: Phone): String =
        listOfNotNull(phone.country?.let { "+$it" }, phone.city?.let { "($it)" }, phone.number).joinToString(" ")
}
