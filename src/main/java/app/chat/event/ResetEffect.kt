/*
 * ChatEffect with no fields; instances are told apart only by reference.
 */
package app.chat.event

class ResetEffect : ChatEffect()
