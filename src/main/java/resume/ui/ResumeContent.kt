package resume.ui

import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

/**
 * The loaded resume as the list of its cells.
 */
data class ResumeContent(val items: List<AdapterItem>) : ResumeUiState
