/*
 * String resource ids of the request wizard's contacts step: its title, phone and email errors,
 * and buttons.
 */
package wizardresources

import ru.hh.android.R

/**
 * The request wizard's texts.
 */
object ObroLiaStrings {
    val contactsTitle = R.string.obro_lia_contacts_title
    val invalidPhone = R.string.obro_lia_invalid_phone
    val invalidEmail = R.string.obro_lia_invalid_email
    val next = R.string.obro_lia_next
    val save = R.string.obro_lia_save
}
