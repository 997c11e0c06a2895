package ru.hh.shared.core.ui.deeplink_data_loading_base.api

/**
 * What a deep link's loader loads its data by; each kind of link has its own.
 */
interface LoadDataParams
