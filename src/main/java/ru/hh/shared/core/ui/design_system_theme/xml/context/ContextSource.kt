package ru.hh.shared.core.ui.design_system_theme.xml.context

import ui.context.ContextProvider

/**
 * The name the design system's callers use for [ContextProvider].
 */
typealias ContextSource = ContextProvider
