package employer

import java.io.Serializable

/**
 * Whether an employer's page is active: a not active employer has no vacancies of its own to show.
 */
sealed class EmployerStatus : Serializable {
    object ActiveStatus : EmployerStatus()
    object NotActiveStatus : EmployerStatus()
}
