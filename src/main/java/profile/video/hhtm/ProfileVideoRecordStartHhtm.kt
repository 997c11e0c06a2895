/*
 * A named analytics event for starting a profile video record, with its source defaulting to the
 * recording context.
 */
package profile.video.hhtm

import analytics.NamedAnalyticsEvent
import ru.hh.applicant.core.model.hhtm.HhtmContext

class ProfileVideoRecordStartHhtm(
    override val hhtmSource: String = HhtmContext.PROFILE_VIDEO_RECORD.hhLabel,
) : NamedAnalyticsEvent {
    override val eventName: String = "profile_video_record_start"
}
