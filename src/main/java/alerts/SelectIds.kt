package alerts

/**
 * Request codes of the mentor list's alerts.
 */
object SelectIds {
    /** The New Year promo code alert. */
    const val ALERT_REQUEST_KEY: Int = 4_201
}
