package ru.hh.applicant.feature.resume.list

import ru.hh.android.R

/**
 * The pictures of the resume list.
 */
object ResumeListDrawables {
    val brandResume = R.drawable.resume_first_create_icon
}
