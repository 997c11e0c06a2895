/*
 * Extension helpers that reduce data-source calls to single values for action-card sources: a
 * theme color as an RGB hex string, the id of a not-published or blocked resume, a validated
 * negotiation counter and whether the resume list is empty. Each resume helper fetches the resume
 * list once per subscription and maps it, and turns a failure into a neutral default.
 */
package ru.hh.applicant.feature.action_cards.data.source.mini_card_source.utils

import androidx.annotation.AttrRes
import app.applicant2.ApplicantRepository
import app.resume.status.findBlockedResume
import app.resume.status.findNotPublishedResume
import app.resume.status.toResumeListEmpty
import io.reactivex.Single
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.resposne.NegotiationCounter
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.resposne.toValidNegotiationCounter
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.resume.ResumeDataSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource

/**
 * Pads to six uppercase hex digits, so a color of 0xFF336699 becomes "#336699".
 */
internal fun ResourceSource.getColorHex(@AttrRes colorAttrRes: Int): String {
    // Alpha channel is dropped, only RGB goes into the hex string
    return String.format("#%06X", getColor(colorAttrRes) and 0xffffff)
}

/**
 * An empty id means either that no not-published resume exists or that loading failed.
 */
internal fun ResumeDataSource.getCompletionResumeId(): Single<String> =
    getResumeDataList()
        .map { list -> list.findNotPublishedResume()?.resume?.id.orEmpty() }
        .onErrorReturnItem("")

/**
 * As above, an empty id covers both "no blocked resume" and a failed load.
 */
internal fun ResumeDataSource.getLastBlockedResumeId(): Single<String> =
    getResumeDataList()
        .map { list -> list.findBlockedResume()?.resume?.id.orEmpty() }
        .onErrorReturnItem("")

/**
 * Unlike the resume helpers, an error from getNegotiationCount is passed on to the subscriber.
 */
internal fun ApplicantRepository.getValidNegotiationCounter(): Single<NegotiationCounter> =
    getNegotiationCount().map { miniCards -> miniCards.toValidNegotiationCounter() }

/**
 * A failed load reports false, so the list is then treated as non-empty.
 */
internal fun ResumeDataSource.isResumeListEmpty(): Single<Boolean> =
    getResumeDataList()
        .map { list -> list.toResumeListEmpty() }
        .onErrorReturnItem(false)
