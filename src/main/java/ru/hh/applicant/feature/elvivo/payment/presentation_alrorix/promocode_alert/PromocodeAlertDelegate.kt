/*
 * Declares an empty alert content type, marked Compose-stable and constructor-injectable, with no
 * members of its own.
 */
package ru.hh.applicant.feature.elvivo.payment.presentation_alrorix.promocode_alert

import androidx.compose.runtime.Stable

import ru.hh.shared.core.ui.bottomsheet.presentation.alert.base.AlertContent

import toothpick.InjectConstructor

@Stable
@InjectConstructor
class PromocodeAlertDelegate : AlertContent
