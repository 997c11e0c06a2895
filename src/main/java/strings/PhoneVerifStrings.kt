/*
 * Collects the phone verification's string ids in one object, with field names that repeat their
 * resource names, so each field maps one-to-one to its R.string entry.
 */
package strings

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Captions of the phone verification.
 */
object PhoneVerifStrings {
    @StringRes val phone_verif_error_too_early_request: Int = R.string.phone_verif_error_too_early_request
    @StringRes val phone_verif_code_hint: Int = R.string.phone_verif_code_hint
    /**
     * There are two resend countdown ids, one for seconds only and one for minutes with seconds;
     * the caller picks one and supplies the numbers.
     */
    @StringRes val phone_verif_resend_code_seconds: Int = R.string.phone_verif_resend_code_seconds
    @StringRes val phone_verif_resend_code_minutes_seconds: Int = R.string.phone_verif_resend_code_minutes_seconds
    /**
     * Each error case has its own id, so a failure maps straight to one message.
     */
    @StringRes val phone_verif_error_wrong_code: Int = R.string.phone_verif_error_wrong_code
    @StringRes val phone_verif_error_code_expired: Int = R.string.phone_verif_error_code_expired
    @StringRes val phone_verif_error_empty_phone: Int = R.string.phone_verif_error_empty_phone
    @StringRes val phone_verif_error_bad_phone: Int = R.string.phone_verif_error_bad_phone
    @StringRes val phone_verif_error_country_not_supported: Int = R.string.phone_verif_error_country_not_supported
}
