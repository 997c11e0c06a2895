/*
 * ChatEffect pairing a text string with a Date that may be null.
 */
package app.chat.event

import java.util.Date

class ScheduledText(val text: String, val date: Date?) : ChatEffect()
