package app.chat.event

/** The chat's administrator was called. */
class NotifyAdminSuccess : ChatEffect()
