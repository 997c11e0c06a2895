package checkpayment

/**
 * The web client's check of a payment page: [PAYMENT] is the id its results come back under.
 */
object CheckPaymentTrigger {
    const val PAYMENT = 4110
}
