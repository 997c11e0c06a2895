package ru.hh.applicant.core.remote_config

import app.dps.config.DPSConfigItem
import veldera.VeldeRaAvailabilityItem

/**
 * What the applicant's remote settings are until the server sends them: no paid services, no
 * ad places and no DPS entries.
 */
internal object ApplicantRemoteConfigDefaults {

    val defaultVeldeRaAvailability: List<VeldeRaAvailabilityItem> = emptyList()

    val defaultClickMeAdvPlacesIds: List<String> = emptyList()

    val defaultDpsConfig: List<DPSConfigItem> = emptyList()
}
