/*
 * ChatEffect holding a local string id, the same id type that DeleteLocalMessage uses.
 */
package app.chat.event

class LocalMessageDeleted(val localId: String) :
    ChatEffect()
