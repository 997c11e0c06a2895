package keyskillsuggest

import ru.hh.shared.core.model.suggest.key_skill.KeySkill

/**
 * What the key skill suggest answers, under the request code it was opened with.
 */
sealed interface KeySkillSuggestResult {
    val requestCode: Int

    /**
     * The user chose [keySkill].
     */
    data class Selected(override val requestCode: Int, val keySkill: KeySkill) : KeySkillSuggestResult
}
