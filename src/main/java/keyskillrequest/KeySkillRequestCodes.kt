package keyskillrequest

/**
 * The request codes under which the key skills feature opens the key skill suggest and tells its
 * results apart.
 */
object KeySkillRequestCodes {
    const val SUGGEST_KEY_SKILL = 4301
}
