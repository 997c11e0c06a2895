package ru.hh.applicant.feature.push.processor

import deeplink.resolve
import ru.hh.applicant.core.model.deep_link.DeepLinkType
import ru.hh.applicant.feature.push.facade.PushDeps
import ru.hh.shared.core.push.common.utils.PushUrlBuilder
import toothpick.InjectConstructor
import java.net.URI

/**
 * The app's links that push notifications open: the site's pages that the app's deep link
 * resolver knows.
 */
@InjectConstructor
class PushDeepLinkBuilder(
    private val deps: PushDeps,
    private val urlBuilder: PushUrlBuilder,
) {

    /**
     * The screen [linkUrl] opens, or null when the app has none for it.
     */
    fun parseLink(linkUrl: String): DeepLinkType? =
        resolve(linkUrl, deps).takeUnless { it == DeepLinkType.UNKNOWN }

    /**
     * A link in the "deep" mode or with a host goes as it is; a bare path becomes the site's page.
     */
    fun buildPushLink(linkUrl: String, linkMode: String?): String {
        val link = linkUrl.trim()
        val hasHost = runCatching { !URI.create(link).host.isNullOrEmpty() }.getOrDefault(false)
        return if (linkMode == DEEP_LINK_MODE || hasHost) link else urlBuilder.buildUrl(link)
    }

    fun buildAutosearchLink(autosearchId: String): String =
        urlBuilder.buildUrl("${DeepLinkType.AUTOSEARCH_LIST.path}?autosearch_id=$autosearchId")

    fun buildResponseLink(resumeId: String, responseId: String): String =
        urlBuilder.buildUrl("${DeepLinkType.NEGOTIATION_LIST.path}?resume_id=$resumeId&response_id=$responseId")

    fun buildResumeViewedLink(resumeId: String): String =
        urlBuilder.buildUrl("${DeepLinkType.RESUME.path}$resumeId")

    fun buildDefaultLink(): String = urlBuilder.buildUrl("")

    private companion object {
        const val DEEP_LINK_MODE = "deep"
    }
}
