/*
 * Implements ApplicantNetworkSource with no state and no members of its own.
 */
package ru.hh.android._mediator.common

import ru.hh.shared.core.network.network_source.ApplicantNetworkSource
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantNetworkApiDepsImpl : ApplicantNetworkSource
