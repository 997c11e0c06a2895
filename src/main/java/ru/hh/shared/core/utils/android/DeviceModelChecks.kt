package ru.hh.shared.core.utils.android

import android.os.Build

/**
 * Проверяет, что устройство работает на Android 9 и его модель начинается с одного из перечисленных префиксов.
 */
internal fun isLegacySamsungOnAndroid9(): Boolean {
    val knownLegacySamsungModels = listOf(
        "SM-J415",
        "SM-J610",
        "SM-T385",
    )

    // Requires exactly API 28, so these models on other versions give false. Prefix matching here
    // is case-sensitive, unlike isKnownLegacyDevice.
    return Build.VERSION.SDK_INT == Build.VERSION_CODES.P &&
            knownLegacySamsungModels.any { Build.MODEL.startsWith(it) }
}

/**
 * Проверяет, что модель устройства начинается с одного из перечисленных префиксов (без учёта регистра).
 */
internal fun isKnownLegacyDevice(): Boolean {
    val knownProblematicModels = listOf(
        "SM-J415",

        "SM-J610",

        "SM-T385",

        "LGL322DL",
        "LM-X410",

        "Star",
    )

    return knownProblematicModels.any { Build.MODEL.startsWith(it, ignoreCase = true) }
}
