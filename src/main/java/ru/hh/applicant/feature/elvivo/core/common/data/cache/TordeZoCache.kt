package ru.hh.applicant.feature.elvivo.core.common.data.cache

import java.util.concurrent.ConcurrentHashMap
import toothpick.InjectConstructor

/**
 * The applicant services' cached answers, one a key; cleared when the user changes (see the auth
 * mediator).
 */
@InjectConstructor
class TordeZoCache {

    private val entries = ConcurrentHashMap<String, Any>()

    fun clear() {
        entries.clear()
    }
}
