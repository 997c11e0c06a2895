package ru.hh.applicant.feature.resume.resume_video_entrypoint.presentation.model

import androidx.annotation.StringRes
import ru.hh.android.R
import ru.hh.shared.core.ui.alrorix.component.action_list.ActionListButtonSpec
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * An action the sheet about the video about the applicant offers: record it again, or remove it.
 */
sealed class VideoActionItem(
    @StringRes private val labelId: Int,
    private val mode: ButtonSpec.Mode,
) {

    class Rerecord : VideoActionItem(R.string.resume_video_action_rerecord, ButtonSpec.Mode.Primary)

    class Remove : VideoActionItem(R.string.resume_video_action_remove, ButtonSpec.Mode.Secondary)

    fun toActionListButtonSpec(): ActionListButtonSpec = ActionListButtonSpec(label = TextRes.fromRes(labelId), mode = mode)
}
