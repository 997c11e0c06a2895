/*
 * ChatEffect with no fields; two instances never compare equal.
 */
package app.chat.event

class StopEffect : ChatEffect()
