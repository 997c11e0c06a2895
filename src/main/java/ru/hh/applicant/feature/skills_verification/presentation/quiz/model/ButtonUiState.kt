/*
 * Pairs a button's action id with its label and is Parcelable, so it can be stored in a Bundle.
 */
package ru.hh.applicant.feature.skills_verification.presentation.quiz.model

import android.os.Parcelable

import androidx.compose.runtime.Immutable

import kotlinx.parcelize.Parcelize

import ru.hh.shared.core.ui.alrorix.component.text.TextRes

@Immutable
@Parcelize
data class ButtonUiState(
    val id: ButtonId,
    val text: TextRes,
) : Parcelable
