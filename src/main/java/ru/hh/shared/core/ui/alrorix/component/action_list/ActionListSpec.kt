package ru.hh.shared.core.ui.alrorix.component.action_list

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

/**
 * The actions of an action list, top to bottom. Parcelable, so a shown list survives the screen's recreation.
 */
@Immutable
@Parcelize
data class ActionListSpec(
    val actions: List<ActionListButtonSpec>,
) : Parcelable
