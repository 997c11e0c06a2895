package ru.hh.shared.core.ui.bottomsheet.presentation.alert

import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.stack.StackAction
import com.github.terrakok.modo.stack.StackScreen
import com.github.terrakok.modo.stack.StackState
import kotlinx.parcelize.Parcelize

/**
 * The stack that an alert fragment shows: its [AlertFragmentScreen].
 */
@Parcelize
internal class AlertFragmentScreenContainer(
    private val navModel: NavModel<StackState, StackAction>,
) : StackScreen(navModel)
