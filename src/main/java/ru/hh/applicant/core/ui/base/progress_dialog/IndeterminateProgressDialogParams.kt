package ru.hh.applicant.core.ui.base.progress_dialog

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * What the progress dialog says: [message] as given, else the text of [messageResId]. A cancel
 * is told to the host only when [broadcast].
 */
@Parcelize
data class IndeterminateProgressDialogParams(
    val message: String? = null,
    @StringRes val messageResId: Int? = null,
    val broadcast: Boolean = true,
) : Parcelable
