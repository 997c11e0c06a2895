package actions

/**
 * What the request wizard's contacts step changes in the request: the phone or the email, as typed.
 */
sealed interface ContactsFeatureAction {
    data class PhoneEditAction(val phone: String) : ContactsFeatureAction

    data class EmailEditAction(val email: String) : ContactsFeatureAction
}
