package ru.hh.applicant.feature.resume.list.old.presentation.adapter.item

import androidx.compose.runtime.internal.StabilityInferred
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

// Relies entirely on the default implementations of AdapterItem
@StabilityInferred(parameters = 1)
internal class DefaultCellDelegate : AdapterItem
