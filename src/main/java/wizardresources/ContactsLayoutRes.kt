package wizardresources

import ru.hh.android.R

/**
 * The request wizard's contacts step layout.
 */
object ContactsLayoutRes {
    val fragmentObroLiaContacts = R.layout.fragment_obro_lia_contacts
}
