package ru.hh.applicant.core.model.resume.education

data class ElementaryEducationItem(
    override val id: Int,
    override val name: String,
    override val year: Int,
) : EducationItem(id, name, year) {

    companion object {
        private const val serialVersionUID = 1L

        /** Placeholder for a blank entry, also the item a new entry starts from. */
        val empty: ElementaryEducationItem = ElementaryEducationItem(id = -1, name = "", year = 0)

        val NEW: ElementaryEducationItem get() = empty
    }
}
