/*
 * Declares two streams for the profile: its list of videos and whether video is available.
 */
package ru.hh.applicant.feature.profile.facade

import io.reactivex.Observable
import ru.hh.applicant.core.user.domain.model.ProfileVideo

interface ProfileVideoSource {
    fun observeProfileVideos(): Observable<List<ProfileVideo>>
    fun observeVideoAvailability(): Observable<Boolean>
}
