package resultkeys

/**
 * The request codes under which the resume profile builder opens the education suggestions and
 * the position select, and tells their results apart.
 */
object DimensionsValues {
    const val UNIVERSITY = 4401
    const val FACULTY = 4402
    const val SPECIALITY = 4403
    const val SUBPOSITION_SELECT_REQUEST_CODE = 4404
}
