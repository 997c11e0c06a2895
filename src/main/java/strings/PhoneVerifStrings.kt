package strings

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Captions of the phone verification.
 */
object PhoneVerifStrings {
    @StringRes val phone_verif_error_too_early_request: Int = R.string.phone_verif_error_too_early_request
}
