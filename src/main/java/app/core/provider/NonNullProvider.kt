/*
 * Supplies a value of a non-nullable type on every get call.
 */
package app.core.provider

interface NonNullProvider<User : Any> {

    fun get(): User
}
