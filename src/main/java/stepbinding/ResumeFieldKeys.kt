package stepbinding

/**
 * The keys of the resume's fields, as the server's conditions and a step's field options name
 * them.
 */
object ResumeFieldKeys {
    val positionInfo = PositionInfoKeys

    object PositionInfoKeys {
        const val title = "title"
        val salary = SalaryKeys
        const val employments = "employment"
        const val schedules = "schedule"
        const val professionalRole = "professional_role"
    }

    object SalaryKeys {
        const val currency = "salary.currency"
    }
}
