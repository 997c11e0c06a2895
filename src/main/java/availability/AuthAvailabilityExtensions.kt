package availability

/**
 * Whether signing in is known to be possible now; an unknown availability is not.
 */
fun AuthAvailability.isAvailable(): Boolean = isAvailable == true
