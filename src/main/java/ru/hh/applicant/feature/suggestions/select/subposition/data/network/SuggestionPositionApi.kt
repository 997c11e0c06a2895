package ru.hh.applicant.feature.suggestions.select.subposition.data.network

/**
 * The subposition suggestions' network API, made by NetworkApiBuilder. No caller requests anything
 * through it yet, so it declares no calls.
 */
interface SuggestionPositionApi
