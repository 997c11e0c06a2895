/*
 * Supplies one string key through a read-only property.
 */
package app.identity

interface KeyProvider {

    val key: String
}
