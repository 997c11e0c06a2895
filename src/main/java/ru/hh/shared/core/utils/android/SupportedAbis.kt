package ru.hh.shared.core.utils.android

import android.content.Context
import android.os.Build

/**
 * The ABIs the device runs, the preferred first.
 */
val Context.supportedAbis: List<String>
    get() = Build.SUPPORTED_ABIS.toList()
