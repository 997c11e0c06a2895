package ru.hh.shared.core.analytics.api.model.hhtm

import java.io.Serializable

/** The hhtm context of a screen that [BaseHhtmContext]'s known contexts don't name, by its label. */
fun createHhtmContext(hhLabel: String): BaseHhtmContext = LabelContext(hhLabel)

private data class LabelContext(override val hhLabel: String) : BaseHhtmContext, Serializable
