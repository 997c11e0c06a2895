package ig

/** A gender the gender select offers, by its dictionary key, with its shown name. */
data class GenderOption(val key: String, val name: String)
