/*
 * String resource ids held as Int constants, which a view or dialog resolves against the app's
 * resources.
 */
package servicesstrings

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * The applicant services' banner texts and the not-available dialog's texts.
 */
object TordeZoStrings {
    @StringRes val HEADER: Int = R.string.services_banner_header
    /**
     * The PRO_ ids are second versions of the header and description that stand beside the plain
     * ones.
     */
    @StringRes val PRO_HEADER: Int = R.string.services_banner_pro_header
    @StringRes val DESCRIPTION: Int = R.string.services_banner_description
    @StringRes val PRO_DESCRIPTION: Int = R.string.services_banner_pro_description
    @StringRes val BUTTON: Int = R.string.services_banner_button
    @StringRes val AVAILABLE_ERROR_TITLE: Int = R.string.services_available_error_title
    @StringRes val AVAILABLE_ERROR_MESSAGE: Int = R.string.services_available_error_message
}
