package ru.hh.applicant.core.common.model.error

/**
 * A batch of API requests of which some failed: [allUrls] were sent, [failedUrls] of them failed.
 */
class ApiRequestCompositeException(
    val allUrls: List<String>,
    val failedUrls: List<String>,
) : Exception("${failedUrls.size} of ${allUrls.size} requests failed")
