package app.chat.event

import ru.hh.shared.core.model.address.Address

/** Shows the vacancy's address on the map. */
class OpenVacancyAddress(val vacancyId: String, val address: Address) : ChatEffect()
