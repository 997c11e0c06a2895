/*
 * ChatAction with no fields, so it carries nothing beyond its type.
 */
package app.chat.event

class SyncMarker : ChatAction
