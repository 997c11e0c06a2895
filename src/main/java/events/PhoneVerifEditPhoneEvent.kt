package events

/**
 * The one-off events of the phone verification screens.
 */
sealed class PhoneVerifEditPhoneEvent {

    data class ShowError(val message: String) : PhoneVerifEditPhoneEvent()

    data class SetupPhoneInput(val canEditPhone: Boolean) : PhoneVerifEditPhoneEvent()

    class Finish : PhoneVerifEditPhoneEvent()
}
