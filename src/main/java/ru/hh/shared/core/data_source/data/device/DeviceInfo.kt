package ru.hh.shared.core.data_source.data.device

/**
 * The device's input setup at the time it was read.
 */
class DeviceInfo(private val keyboardName: String) {

    /**
     * Package of the keyboard in use, empty when unknown.
     */
    fun getKeyboardName(): String = keyboardName
}
