/*
 * Gives string ids for the alert shown when a resume used by the auto response is deleted: its
 * title, its description and its main button.
 */
package resources

import ru.hh.android.R

/**
 * String ids of the auto-response alerts.
 */
object AlertStrings {
    val alert_auto_response_resume_delete_title: Int = R.string.alert_auto_response_resume_delete_title
    val alert_auto_response_resume_delete_description: Int = R.string.alert_auto_response_resume_delete_description
    val alert_auto_response_resume_delete_cta_primary: Int = R.string.alert_auto_response_resume_delete_cta_primary
}
