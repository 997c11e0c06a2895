/*
 * String resources for a chat's note that its vacancy is hidden or visible.
 */
package vacancyres

import androidx.annotation.StringRes
import ru.hh.android.R

object ChatStringRes {
    @StringRes val vacancyHidden: Int = R.string.chat_vacancy_hidden
    @StringRes val vacancyVisible: Int = R.string.chat_vacancy_visible
}
