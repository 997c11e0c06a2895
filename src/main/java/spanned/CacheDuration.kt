package spanned

/**
 * How long a cached value stays fresh: [amount] units of the java.util.Calendar field
 * [calendarField] (10 is Calendar.HOUR).
 */
data class CacheDuration(
    val amount: Int,
    val calendarField: Int,
)
