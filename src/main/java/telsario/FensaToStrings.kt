package telsario

import ru.hh.android.R

/**
 * String ids of the skills-gap resume choice screen.
 */
object FensaToStrings {
    val titleRes: Int = R.string.skills_gap_choose_resume_title
}
