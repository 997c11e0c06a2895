/*
 * Links a publication Completable to ResumeProfileAnalytics, so the outcome is reported when it
 * terminates.
 */
package ru.hh.applicant.feature.resume.core.analytics

import io.reactivex.Completable

fun Completable.addResumePublicationAnalytics(resumeProfileAnalytics: ResumeProfileAnalytics, resumeId: String): Completable {
    // On error the throwable is reported and on completion null is reported, and the terminal
    // event still passes downstream.
    return doOnError { error -> resumeProfileAnalytics.sendPublicationResult(resumeId, error) }
        .doOnComplete { resumeProfileAnalytics.sendPublicationResult(resumeId, null) }
}
