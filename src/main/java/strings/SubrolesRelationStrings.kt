package strings

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the alert on how a resume's profession relates to the subroles predicted for it.
 */
object SubrolesRelationStrings {
    @StringRes val percentFormat: Int = R.string.subroles_relation_percent_format
    @StringRes val alertTitle: Int = R.string.subroles_relation_alert_title
    @StringRes val alertMessage: Int = R.string.subroles_relation_alert_message
}
