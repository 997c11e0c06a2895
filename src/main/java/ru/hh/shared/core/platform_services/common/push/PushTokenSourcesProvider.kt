package ru.hh.shared.core.platform_services.common.push

/**
 * The push token sources the device can use now, in the order their tokens are requested.
 */
interface PushTokenSourcesProvider {
    fun get(): List<PushTokenSource>
}
