/*
 * ChatEffect holding ChatLink values keyed by Long ids, the same shape as LinksRequest.
 */
package app.chat.event

import chatlink.ChatLink

class LinksLoaded(val links: Map<Long, ChatLink>) : ChatEffect()
