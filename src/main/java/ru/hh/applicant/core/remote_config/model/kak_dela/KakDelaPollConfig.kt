/*
 * Serializable poll flag whose companion hands out one shared enabled instance.
 */
package ru.hh.applicant.core.remote_config.model.kak_dela

import kotlinx.serialization.Serializable

/**
 * Модель фичи поллинга состояния Как-Дела
 */
@Serializable
data class KakDelaPollConfig(val isEnabled: Boolean) {
    companion object {
        private val ENABLED = KakDelaPollConfig(true)

        /**
         * Returns the same object on each call.
         */
        fun getEnabled() = ENABLED
    }
}
