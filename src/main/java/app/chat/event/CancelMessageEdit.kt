/*
 * ChatAction with no fields; as a plain class, two instances never compare equal.
 */
package app.chat.event

class CancelMessageEdit : ChatAction
