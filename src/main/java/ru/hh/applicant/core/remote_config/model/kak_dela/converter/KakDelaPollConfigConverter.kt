package ru.hh.applicant.core.remote_config.model.kak_dela.converter

import ru.hh.applicant.core.remote_config.model.kak_dela.KakDelaPollConfig
import ru.hh.applicant.core.remote_config.model.kak_dela.network.KakDelaPollConfigNetwork

/**
 * The poll is on unless the server turns it off.
 */
class KakDelaPollConfigConverter {
    fun convert(item: KakDelaPollConfigNetwork) = KakDelaPollConfig(item.isEnabled ?: KakDelaPollConfig.getEnabled().isEnabled)
}
