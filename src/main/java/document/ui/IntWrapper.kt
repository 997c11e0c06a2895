/*
 * Holds one Int in a private field and exposes no members.
 */
package document.ui

class IntWrapper(private val value: Int) {
}
