package ru.hh.shared.core.ui.framework.navigation

/**
 * The result a screen hands back when it was left without one (a failed or cancelled request).
 */
class CancelScreen
