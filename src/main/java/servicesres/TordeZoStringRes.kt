package servicesres

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of a service request's summary: its steps' titles and a slot's hours.
 */
object TordeZoStringRes {
    @StringRes val slotInterval: Int = R.string.services_slot_interval
    @StringRes val resumeTitle: Int = R.string.services_request_resume_title
    @StringRes val slotsTitle: Int = R.string.services_request_slots_title
    @StringRes val phoneTitle: Int = R.string.services_request_phone_title
    @StringRes val emailTitle: Int = R.string.services_request_email_title
    @StringRes val commentTitle: Int = R.string.services_request_comment_title
}
