package strings

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Headers of a vacancy's blocks.
 */
object HeaderStringIds {
    /** The contacts block's title, also the contact's name when the employer gave none. */
    @StringRes val VACANCY_CONTACTS: Int = R.string.vacancy_contacts_title
}
