/*
 * Single shared ChatEffect instance with no data, so every reference to it compares equal.
 */
package app.chat.event

object DismissEffect : ChatEffect()
