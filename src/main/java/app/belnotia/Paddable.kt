/*
 * Offers an optional setPadding hook whose default body does nothing.
 */
package app.belnotia

interface Paddable {
    fun setPadding(padding: Int) {}
}
