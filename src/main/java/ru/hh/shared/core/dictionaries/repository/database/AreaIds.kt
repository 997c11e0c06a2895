package ru.hh.shared.core.dictionaries.repository.database

/** Russia's id in the areas dictionary. */
private const val RUSSIA_AREA_ID = "113"

/** Ukraine's id in the areas dictionary. */
private const val UKRAINE_AREA_ID = "5"

internal fun String.isRussia(): Boolean = this == RUSSIA_AREA_ID

internal fun String.isUkraine(): Boolean = this == UKRAINE_AREA_ID
