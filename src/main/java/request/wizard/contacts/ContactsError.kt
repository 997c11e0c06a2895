/*
 * Contact input errors: one for the phone, one for the email, each with its message.
 */
package request.wizard.contacts

internal sealed class ContactsError {
    data class PhoneError(val text: String) : ContactsError()
    data class EmailError(val text: String) : ContactsError()
}
