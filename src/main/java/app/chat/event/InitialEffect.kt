/*
 * ChatEffect with no fields; unlike DismissEffect, each instance has identity equality.
 */
package app.chat.event

class InitialEffect : ChatEffect()
