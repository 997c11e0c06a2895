package suggest

/**
 * A confirmation dialog's answer: the request code it was opened under and the name confirmed.
 */
class ConfirmationResult(
    private val requestCode: Int,
    private val name: String,
) {
    fun requestCode(): Int = requestCode

    fun name(): String = name
}
