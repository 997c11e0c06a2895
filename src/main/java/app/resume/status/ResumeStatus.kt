/*
 * Extension helpers that pick a resume from a list by status and similar-vacancy count. The
 * not-published and blocked lookups return null whenever any resume is published or on moderation,
 * then check only the first resume whose status is not UNKNOWN.
 */
package app.resume.status

import ru.hh.applicant.core.model.resume.ResumeListItem
import ru.hh.applicant.core.model.resume.ResumeStatus
import ru.hh.applicant.feature.action_cards.data.model.ActionCardNetwork

val emptyActionCard = ActionCardNetwork()

fun List<ResumeListItem>.hasPublishedOrModerated() =
    any {
        it.resume.status == ResumeStatus.PUBLISHED ||
            it.resume.status == ResumeStatus.ON_MODERATION
    }

/**
 * Falls back from a published resume with similar vacancies, to any resume with them, to the empty
 * item; e.g. [NOT_PUBLISHED(3), PUBLISHED(0)] yields the first.
 */
fun List<ResumeListItem>.findPreferredResume() =
    filter { it.resume.similarVacanciesCount > 0 }
        .firstOrNull { it.resume.status == ResumeStatus.PUBLISHED }
        ?: filter { it.resume.similarVacanciesCount > 0 }
        .firstOrNull()
        ?: ResumeListItem.getEmpty()

/**
 * True when the user has no resume at all.
 */
fun List<ResumeListItem>.toResumeListEmpty(): Boolean = isEmpty()

private fun List<ResumeListItem>.findFirstKnown(): ResumeListItem? {
    return find { it.resume.status != ResumeStatus.UNKNOWN }
}

fun List<ResumeListItem>.findNotPublishedResume(): ResumeListItem? {
    val hasPublishedOrModerated = hasPublishedOrModerated()
    if (hasPublishedOrModerated) return null

    val firstKnownResume = findFirstKnown()
    // A later NOT_PUBLISHED resume is ignored when the first known one has another status.
    val resume = firstKnownResume?.takeIf { it.resume.status == ResumeStatus.NOT_PUBLISHED }
    return resume
}

fun List<ResumeListItem>.findBlockedResume(): ResumeListItem? {
    val hasPublishedOrModerated = hasPublishedOrModerated()
    if (hasPublishedOrModerated) return null

    val firstKnownResume = findFirstKnown()
    return firstKnownResume?.takeIf { it.resume.status == ResumeStatus.BLOCKED }
}
