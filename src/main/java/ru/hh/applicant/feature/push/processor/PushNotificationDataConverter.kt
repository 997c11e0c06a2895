/*
 * Copies nine string entries of a push message's Bundle into the matching PushNotificationData
 * fields.
 */
package ru.hh.applicant.feature.push.processor

import android.os.Bundle
import pushdata.PushNotificationData
import toothpick.InjectConstructor

/**
 * Reads a push's data from the bundle it comes in; a key that is missing gives null.
 */
@InjectConstructor
class PushNotificationDataConverter {

    /**
     * getString gives null for a key that is absent or that holds a non-string value, so any field
     * may be null; a bundle with only a title yields eight null fields.
     */
    fun convert(bundle: Bundle): PushNotificationData = PushNotificationData(
        title = bundle.getString(KEY_TITLE),
        message = bundle.getString(KEY_MESSAGE),
        type = bundle.getString(KEY_TYPE),
        autosearchId = bundle.getString(KEY_AUTOSEARCH_ID),
        responseId = bundle.getString(KEY_RESPONSE_ID),
        resumeId = bundle.getString(KEY_RESUME_ID),
        action = bundle.getString(KEY_ACTION),
        linkUrl = bundle.getString(KEY_LINK_URL),
        linkMode = bundle.getString(KEY_LINK_MODE),
    )

    /**
     * These keys must match the payload's entry names exactly; a mismatch leaves that field null
     * without any error.
     */
    private companion object {
        const val KEY_TITLE = "title"
        const val KEY_MESSAGE = "message"
        const val KEY_TYPE = "type"
        const val KEY_AUTOSEARCH_ID = "autosearchId"
        const val KEY_RESPONSE_ID = "responseId"
        const val KEY_RESUME_ID = "resumeId"
        const val KEY_ACTION = "action"
        const val KEY_LINK_URL = "linkUrl"
        const val KEY_LINK_MODE = "linkMode"
    }
}
