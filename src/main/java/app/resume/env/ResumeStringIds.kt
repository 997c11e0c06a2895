package app.resume.env

import ru.hh.android.R

/**
 * The texts of the resume screen's cards.
 */
object ResumeStringIds {
    val autoRenewalButtonText = R.string.resume_auto_renewal_button
    val renewalButtonText = R.string.resume_renewal_button
}
