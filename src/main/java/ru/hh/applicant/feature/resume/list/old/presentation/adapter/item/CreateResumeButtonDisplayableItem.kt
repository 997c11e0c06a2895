/*
 * Marks a create-resume button row for the adapter; each default instance gets a random UUID id,
 * so two default instances are not equal.
 */
package ru.hh.applicant.feature.resume.list.old.presentation.adapter.item

import java.util.UUID
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

@Deprecated("Используй TitleButtonCell с secondary-стилем")
internal data class CreateResumeButtonDisplayableItem(
    private val id: String = UUID.randomUUID().toString()
) : AdapterItem
