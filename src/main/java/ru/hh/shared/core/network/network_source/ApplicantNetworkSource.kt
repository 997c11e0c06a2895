package ru.hh.shared.core.network.network_source

/**
 * What the network layer asks of the app; the app registers its mediator under this type.
 */
interface ApplicantNetworkSource
