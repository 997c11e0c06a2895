/*
 * Keeps three mutable flags for a screen: whether data is shown, whether it is attached and
 * whether it was sent; all default to false and change only through the setters.
 */
package app.services.analytics

class ScreenState(
    private var dataShown: Boolean = false,
    private var isAttached: Boolean = false,
    private var isSent: Boolean = false
) {

    fun getDataShown(): Boolean = dataShown

    fun isAttached(): Boolean = isAttached

    fun isSent(): Boolean = isSent

    fun setAttached(attached: Boolean) {
        isAttached = attached
    }

    fun setDataShown(dataShown: Boolean) {
        this.dataShown = dataShown
    }

    fun setSent(sent: Boolean) {
        this.isSent = sent
    }
}
