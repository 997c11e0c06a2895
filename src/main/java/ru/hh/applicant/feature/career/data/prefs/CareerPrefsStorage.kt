/*
 * Persists career state in a private SharedPreferences file: the career goal as a JSON string, the
 * chosen resume id, and a one-way distribution flag. Every write goes through edit().apply(),
 * which queues the disk write asynchronously. Reads return null or false when a key was never
 * written.
 */
package ru.hh.applicant.feature.career.data.prefs

import android.content.Context
import android.content.SharedPreferences
import errors.IgnorableException
import logging.Logger2
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import ru.hh.applicant.feature.career.domain.CareerGoal
import ru.hh.shared.core.logger.IgnoredNonFatalException
import ru.hh.shared.core.logger.NonFatalException
import ru.hh.shared.core.serialization.Serialization
import toothpick.InjectConstructor

@InjectConstructor
class CareerPrefsStorage(private val applicationContext: Context) {
  private val json = Serialization.json()

  /**
   * The preferences file is opened on first access rather than at construction, so creating this
   * class does no disk work.
   */
  private val preferencesLazy = lazy { applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) }
  private val preferences: SharedPreferences by preferencesLazy

  /**
   * Encoding the goal with the shared Serialization JSON instance is what lets loadCareerGoal
   * decode it back with the same settings.
   */
  fun saveCareerGoal(careerGoal: CareerGoal) {
    preferences.edit().putString(GOAL_KEY, json.encodeToString(careerGoal)).apply()
  }

  fun loadCareerGoal(): CareerGoal? {
    // Because the default is an empty string, a missing key and a blank stored value both take the
    // null branch below.
    val encoded = preferences.getString(GOAL_KEY, "")
    return if (encoded.isNullOrBlank()) {
      null
    } else {
      try {
        json.decodeFromString<CareerGoal?>(encoded)
      } catch (e: SerializationException) {
        // An undecodable stored value is reported and read as absent
        val message = e.message ?: ""
        // Choosing the wrapper by IgnorableException decides whether the decode failure is logged
        // as an ignored or a regular non-fatal error.
        val exception = if (e is IgnorableException) {
          IgnoredNonFatalException(message, e)
        } else {
          NonFatalException(message, e)
        }
        Logger2.tag("JsonUtils").error(exception)
        null
      }
    }
  }

  fun saveChosenResumeId(resumeId: String) {
    preferences.edit().putString(NEW_CHOSEN_RESUME_ID_KEY, resumeId).apply()
  }

  /**
   * This returns null until saveChosenResumeId has been called at least once.
   */
  fun getChosenResumeId(): String? = preferences.getString(NEW_CHOSEN_RESUME_ID_KEY, null)

  /**
   * Within this class, only markInDistribution writes this flag, and it sets only true, so once
   * marked the flag stays true.
   */
  fun isInDistribution() = preferences.getBoolean(IN_DISTRIBUTION_KEY, false)

  fun markInDistribution() {
    preferences.edit().putBoolean(IN_DISTRIBUTION_KEY, true).apply()
  }

  private companion object {
    private const val PREFS_NAME = "career_prefs"
    private const val GOAL_KEY = "career_goal_key"
    private const val NEW_CHOSEN_RESUME_ID_KEY = "new_chosen_resume_id_key"
    private const val IN_DISTRIBUTION_KEY = "in_distribution_key"
  }
}
