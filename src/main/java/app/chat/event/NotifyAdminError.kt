package app.chat.event

/** The call to the chat's administrator failed. */
class NotifyAdminError(val error: Throwable) : ChatEffect()
