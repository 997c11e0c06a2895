package branding

/**
 * How an employer's page tells of it: with its plain description, or with its branded page.
 */
enum class EmployerStatus {
    NOT_BRANDED,
    BRANDED,
}
