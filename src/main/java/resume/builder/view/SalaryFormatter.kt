/*
 * Turns a Salary model into display text through one non-null method.
 */
package resume.builder.view

import ru.hh.shared.core.model.resume.Salary

interface SalaryFormatter {
  fun formatSalary(salary: Salary): String
}
