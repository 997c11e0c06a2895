package datetime

/**
 * An amount of time in one calendar unit: the java.util.Calendar field (Calendar.DAY_OF_MONTH,
 * Calendar.MONTH...) and how many of it.
 */
interface TimeAmount {
    fun field(): Int
    fun value(): Int
}
