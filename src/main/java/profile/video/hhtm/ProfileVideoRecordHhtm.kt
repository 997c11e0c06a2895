/*
 * An analytics event whose source label defaults to the profile video record context.
 */
package profile.video.hhtm

import analytics.AnalyticsEvent
import ru.hh.applicant.core.model.hhtm.HhtmContext

class ProfileVideoRecordHhtm(
    override val hhtmSource: String = HhtmContext.PROFILE_VIDEO_RECORD.hhLabel,
) : AnalyticsEvent
