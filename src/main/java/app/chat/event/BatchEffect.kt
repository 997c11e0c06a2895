/*
 * Bundles any number of chat effects, passed as varargs, into one ChatEffect.
 */
package app.chat.event

class BatchEffect(vararg val effects: ChatEffect) : ChatEffect()
