package sections

import androidx.annotation.StringRes

/**
 * A resume edit screen: its [title], the sections it lists in order, and the [subtitle] under the title.
 */
data class ResumeEditScreenConfig(
    @StringRes val title: Int,
    val items: List<ResumeSectionType>,
    @StringRes val subtitle: Int? = null,
) {
    companion object {
        /** A screen with no title and no sections. */
        val EMPTY = ResumeEditScreenConfig(0, emptyList())
    }
}
