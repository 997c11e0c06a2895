package ru.hh.shared.core.model.request

/**
 * What identifies the search request that a shown item came from.
 */
data class RequestDataModel(val requestId: String?)
