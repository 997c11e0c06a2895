package app.chat.event

/** Shows an address that has no place on the map, by its name. */
class OpenAddress(val areaName: String) : ChatEffect()
