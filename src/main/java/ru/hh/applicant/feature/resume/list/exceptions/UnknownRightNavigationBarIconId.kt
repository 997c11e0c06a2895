package ru.hh.applicant.feature.resume.list.exceptions

/**
 * A runtime exception with a fixed message. Its serialVersionUID is pinned to 1.
 */
internal class UnknownRightNavigationBarIconId : RuntimeException(
  "Неподдерживаемый id иконки навигационного бара"
) {

  private companion object {
    private const val serialVersionUID = 1L
  }
}
