/*
 * ChatAction carrying a Long-to-ChatLink map, the same shape as the LinksLoaded effect.
 */
package app.chat.event

import chatlink.ChatLink

class LinksRequest(val links: Map<Long, ChatLink>) : ChatAction
