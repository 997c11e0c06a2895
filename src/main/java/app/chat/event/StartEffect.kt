/*
 * ChatEffect with no fields; each instance has identity equality.
 */
package app.chat.event

class StartEffect : ChatEffect()
