package app.chat.event

import ru.hh.shared.core.model.address.Address

/** The user tapped an address in a message. */
class SelectAddress(val address: Address) : ChatAction
