/*
 * Immutable screen state with contact and employer names, which default to empty text, plus phone
 * and email entries, which default to empty lists.
 */
package cysanex

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import textres.createNonCustomizableTextRes

@Immutable
public data class CysaNexUiState(
    val contactName: TextRes.NonCustomizableTextRes = "".createNonCustomizableTextRes(),
    val employerName: TextRes.NonCustomizableTextRes = "".createNonCustomizableTextRes(),
    val phoneItems: List<PhoneItem> = emptyList(),
    val emailItems: List<EmailItem> = emptyList()
)
