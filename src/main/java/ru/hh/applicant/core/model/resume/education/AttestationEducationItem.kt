package ru.hh.applicant.core.model.resume.education

data class AttestationEducationItem(
    override val id: Int,
    override val name: String,
    val organization: String,
    val result: String,
    override val year: Int,
) : EducationItem(id, name, year) {

    companion object {
        private const val serialVersionUID = 1L

        /** Placeholder for a blank entry, also the item a new entry starts from. */
        val empty: AttestationEducationItem = AttestationEducationItem(id = -1, name = "", organization = "", result = "", year = 0)
    }
}
