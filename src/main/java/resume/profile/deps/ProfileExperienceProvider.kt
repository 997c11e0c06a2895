package resume.profile.deps

import androidx.annotation.AttrRes

/**
 * How the resume profile shows the job search status: its colour (an attribute) and the name of
 * the status before one is chosen.
 */
interface ProfileExperienceProvider {

    @AttrRes
    fun getStatusColor(statusId: String?): Int?

    fun getDefaultStatusName(): String
}
