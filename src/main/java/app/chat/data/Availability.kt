/*
 * Declares a single yes-or-no check of whether an implementation is available.
 */
package app.chat.data

interface Availability {

    fun isAvailable(): Boolean
}
