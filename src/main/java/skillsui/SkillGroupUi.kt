package skillsui

/**
 * A group of skills in the key skills editor, under its title (none shows no header).
 */
data class SkillGroupUi(
    val id: Int,
    val skillItems: List<SkillItemUi>,
    val title: String? = null,
)
