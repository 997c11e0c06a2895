package ru.hh.shared.core.ui.alrorix.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The model of a component's item that stands for nothing but itself.
 */
@Parcelize
data object NoData : Parcelable
