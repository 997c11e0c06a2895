package app.payment

data class PaymentCheckResult(
    val paymentIsSuccessful: Boolean
) {
    /**
     * The log label reads BeldeLiaPaymentCheckResult, not the class name.
     */
    override fun toString(): String = "BeldeLiaPaymentCheckResult(paymentIsSuccessful=$paymentIsSuccessful)"
}
