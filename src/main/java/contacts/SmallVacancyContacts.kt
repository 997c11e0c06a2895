package contacts

import ru.hh.applicant.core.model.vacancy.SmallVacancy

/**
 * The vacancy gives its employer's contacts: at least a phone or an email.
 */
fun SmallVacancy.hasVisibleContacts(): Boolean =
    contacts?.let { !it.phone.isNullOrBlank() || !it.email.isNullOrBlank() } ?: false
