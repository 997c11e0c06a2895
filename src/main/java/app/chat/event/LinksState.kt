package app.chat.event

import chatlink.ChatLink

/**
 * Has the same map shape as LinksLoaded but is sent as a ChatAction.
 */
class LinksState(val links: Map<Long, ChatLink>) : ChatAction
