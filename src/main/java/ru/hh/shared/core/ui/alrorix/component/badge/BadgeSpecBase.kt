/*
 * Shared contract for badge specs: label text, enabled flag and style.
 */
package ru.hh.shared.core.ui.alrorix.component.badge

import ru.hh.shared.core.ui.alrorix.component.text.TextRes

sealed interface BadgeSpecBase {
    val text: TextRes
    val enabled: Boolean
    val style: BadgeSpec.Style
}
