/*
 * A functional interface, so a lambda can answer whether something is available.
 */
package state.check

fun interface StateCheck {

    fun isAvailable(): Boolean

}
