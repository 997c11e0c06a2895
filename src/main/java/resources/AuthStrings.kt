/*
 * Gives string ids for the sign-in type screens. One message says the platform services are
 * unavailable; the rest are captions for the sign-in buttons.
 */
package resources

import ru.hh.android.R

/**
 * String ids of the sign-in type screens.
 */
object AuthStrings {
    val platformServicesUnavailable: Int = R.string.auth_platform_services_unavailable
    /**
     * The buttons for signing in with outside accounts come first, then the phone and email
     * buttons, then the employers and "more" buttons.
     */
    val buttonVk: Int = R.string.auth_button_vk
    val buttonOk: Int = R.string.auth_button_ok
    val buttonMail: Int = R.string.auth_button_mail
    val buttonEsia: Int = R.string.auth_button_esia
    val buttonGoogle: Int = R.string.auth_button_google
    val buttonPhoneOrEmail: Int = R.string.auth_button_phone_or_email
    val buttonPhone: Int = R.string.auth_button_phone
    val buttonEmail: Int = R.string.auth_button_email
    val buttonFindEmployers: Int = R.string.auth_button_find_employers
    val buttonMore: Int = R.string.auth_button_more
}
