package faqstrings

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of a paid service's FAQ screen.
 */
object FaqStringIds {
    @StringRes val TITLE: Int = R.string.services_faq_title
    @StringRes val QUESTIONS_HEADER: Int = R.string.services_faq_questions_header
}
