/*
 * Wraps Contacts in an @Immutable holder so Compose treats it as stable.
 */
package app.working.conditions

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.model.vacancy.constacts.Contacts

@Immutable
data class ContactsUiState(
    val contacts: Contacts
)
