package app.chat.event

/** The call to the chat's administrator is being sent. */
class NotifyAdminStarted : ChatEffect()
