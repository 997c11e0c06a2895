/*
 * Converts a decoded subroles prediction response into the domain SubrolePrediction, keeping each
 * subrole and its grades in their original order. Only the top-level subroles list may be missing;
 * any other missing field stops the whole conversion with ConvertException.
 */
package ru.hh.subroles_prediction.data.network.mapper

import ru.hh.applicant.core.model.subroles_prediction.Grade
import ru.hh.applicant.core.model.subroles_prediction.Subrole
import ru.hh.applicant.core.model.subroles_prediction.SubrolePrediction
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import ru.hh.subroles_prediction.data.network.model.SubrolesPredictionNetwork

import toothpick.InjectConstructor

@InjectConstructor
class SubrolesPredictionMapper {
  /**
   * A null subroles list becomes an empty list, and an empty grades list stays empty. A single
   * null field in any subrole or grade throws, so no partial result is returned. For example, two
   * subroles where the second has no name give an exception, not one subrole.
   */
  fun toSubrolePrediction(item: SubrolesPredictionNetwork) =
    SubrolePrediction(
      subroles = item.subroles
        ?.map { subroleNetwork ->
          Subrole(
            id = subroleNetwork.id ?: throw ConvertException("'subrole_id' must not be null"),
            name = subroleNetwork.name ?: throw ConvertException("'subrole_name' must not be null"),
            main = subroleNetwork.main ?: throw ConvertException("'subrole_main' must not be null"),
            grades = (subroleNetwork.grades ?: throw ConvertException("'subrole_grades' must not be null")).map { grade ->
              Grade(
                id = grade.id ?: throw ConvertException("'subrole_grades_id' must not be null"),
                name = grade.name ?: throw ConvertException("'subrole_grades_name' must not be null"),
                professionGradeTitle = grade.professionGradeTitle
                  ?: throw ConvertException("'subrole_grades_profession_grade_title' must not be null"),
                rank = grade.rank ?: throw ConvertException("'subrole_grades_rank' must not be null")
              )
            }
          )
        }
        .orEmpty()
    )
}
