/*
 * Chip item for one Gender, with its chip id taken from the gender's id.
 */
package gender.chip

import chips.ChipDisplayableItem
import ru.hh.shared.core.dictionaries.domain.model.Gender

class GenderChipDisplayableItem(
    val gender: Gender,
    override val text: String,
    isChecked: Boolean
) : ChipDisplayableItem(
    id = gender.id,
    text = text,
    isChecked = isChecked
) {

    /**
     * This is a var, so toggling a chip changes equals and hashCode; don't change it while the
     * item sits in a hash set or is a map key.
     */
    override var isChecked: Boolean = isChecked

    /**
     * Compares gender, text and checked state; id is not checked on its own because it comes from
     * gender.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenderChipDisplayableItem) return false

        if (gender != other.gender) return false
        if (text != other.text) return false
        if (isChecked != other.isChecked) return false

        return true
    }

    /**
     * Mixes the same three fields as equals with a 31 multiplier, so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = gender.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + isChecked.hashCode()
        return result
    }

    override fun toString(): String {
        return "GenderChipDisplayableItem(gender=$gender, text=$text, isChecked=$isChecked)"
    }
}
