package ru.hh.shared.feature.chat.support_screen.support_loader.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

/**
 * The support chat to open from the screen [hhtmFrom], with the message the user starts it with
 * ([firstMessage], if any), on top of the root screen when [openInRootAfterLoad].
 */
@Parcelize
data class SupportLoaderParams(
    val hhtmFrom: BaseHhtmContext,
    val firstMessage: String?,
    val openInRootAfterLoad: Boolean,
) : Parcelable
