package ru.hh.shared.core.network.model.skills_verification.model

import kotlinx.serialization.Serializable

/**
 * How a verification method's card is branded, as the server sends it. The app reads none of its fields yet.
 */
@Serializable
class DalleNorMethodBrandingSettingsNetwork
