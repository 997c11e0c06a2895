/*
 * Immutable UI state for the video cell: a title, an optional cover URL and a drawable to show
 * when the cover fails to load, compared by value.
 */
package ru.hh.shared.core.vacancy.alrorix.cell.video

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

@Immutable
public class VacancyVideoUiState(
    public val title: TextRes,
    public val videoCoverUrl: String?,
    @DrawableRes public val videoCoverErrorPlaceHolder: Int,
) {

    /**
     * Combines the fields with the usual 31 multiplier; a null videoCoverUrl contributes 0 through
     * Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + videoCoverUrl.hashCode()
        result = 31 * result + videoCoverErrorPlaceHolder.hashCode()
        return result
    }

    /**
     * Checks the same three fields that hashCode uses, so equal states always hash alike and
     * Compose can compare states by value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VacancyVideoUiState) return false
        if (title != other.title) return false
        if (videoCoverUrl != other.videoCoverUrl) return false
        if (videoCoverErrorPlaceHolder != other.videoCoverErrorPlaceHolder) return false
        return true
    }

    override fun toString(): String =
        "VacancyVideoUiState(title=$title, videoCoverUrl=$videoCoverUrl, videoCoverErrorPlaceHolder=$videoCoverErrorPlaceHolder)"
}
