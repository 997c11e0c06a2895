package ru.hh.shared.core.ui.employers_badges.alrorix.cell

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes
import ru.hh.shared.core.ui.employers_badges.EmployerBadgeCardType

/** What one badge card about the employer shows: its icon, its big and small texts; a tap goes to [clickListener]. */
@Immutable
data class EmployerBadgeCardUiParams(
    val primaryTextString: String,
    val secondaryTextString: String,
    val icon: IconRes,
    val badgeCardType: EmployerBadgeCardType,
    val clickListener: (EmployerBadgeCardType) -> Unit,
)
