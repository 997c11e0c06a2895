package ru.hh.shared.core.data_source.system_info.hardware

import toothpick.InjectConstructor

/**
 * The device's hardware as the screens ask for it; the payment methods' converter takes it, and asks
 * nothing of it yet.
 */
@InjectConstructor
class HardwareInfoService
