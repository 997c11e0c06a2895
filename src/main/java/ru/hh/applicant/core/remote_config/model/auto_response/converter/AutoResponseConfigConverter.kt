/*
 * Turns decoded auto-response settings into AutoResponseConfig, and exposes a fallback config.
 */
package ru.hh.applicant.core.remote_config.model.auto_response.converter

import app.autoresponse.AutoResponseConfig
import ru.hh.applicant.core.remote_config.model.auto_response.network.AutoResponseConfigNetwork
import toothpick.InjectConstructor

@InjectConstructor
class AutoResponseConfigConverter {

    companion object {
        /**
         * Shared fallback with the entry point off, the same result as converting a payload
         * without the key.
         */
        val defaultConfig = AutoResponseConfig(
            entryPointMainScreenEnabled = false
        )
    }

    /**
     * The flag is copied as is, since the network class already defaults it to false.
     */
    fun convert(item: AutoResponseConfigNetwork) = AutoResponseConfig(
        entryPointMainScreenEnabled = item.entryPointMainScreenEnabled
    )
}
