package userdeps

/**
 * Gets the signed-in user's crypted hhuid each time the user is loaded.
 */
interface CryptedHhuidHandler {
    fun onCryptedHhuid(cryptedHhuid: String)
}
