package ru.hh.shared.core.ui.design_system.organisms.dialog.action

import java.io.Serializable

/**
 * The id a choose dialog's option carries, so that the chosen option goes back to its caller.
 */
interface ActionId : Serializable
