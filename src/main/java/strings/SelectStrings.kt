package strings

import ru.hh.android.R

/**
 * String ids of the select sheet's exit confirmation.
 */
object SelectStrings {
    val exitAlertTitle: Int = R.string.select_exit_alert_title
    val exitAlertMessage: Int = R.string.select_exit_alert_message
    val exitAlertPrimaryButton: Int = R.string.select_exit_alert_primary_button
    val exitAlertSecondaryButton: Int = R.string.select_exit_alert_secondary_button
}
