package mentorlistres

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the mentor list: the promo code alert and the note that the code was copied.
 */
object StringIds {
    @StringRes val snackbarTitle: Int = R.string.mentor_list_promocode_copied
    @StringRes val alertTitle: Int = R.string.mentor_list_new_year_alert_title
    @StringRes val alertMessage: Int = R.string.mentor_list_new_year_alert_message
    @StringRes val alertButton: Int = R.string.mentor_list_new_year_alert_button
}
