/*
 * Holds five ids as literal numbers and one plurals id read from ru.hh.android.R.
 */
package ru.hh.applicant.feature.resume.profile;

public final class ResumeProfileMiscIds {

  public static int miscIdA = 2131755039;
  public static int miscIdB = 2131755040;
  public static int miscIdC = 2131755041;
  public static int miscIdD = 2131755063;
  public static int miscIdE = 2131755094;
  /**
   * A plurals resource is resolved together with a count, for example through
   * Resources.getQuantityString, which picks the matching form.
   */
  public static int resume_completion_steps = ru.hh.android.R.plurals.resume_profile_completion_steps;
}
