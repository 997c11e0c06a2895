package ru.hh.shared.core.model.suggest.key_skill

/**
 * A key skill picked from the key skill suggest.
 */
data class KeySkill(
    val name: String,
)
