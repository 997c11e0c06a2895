/*
 * Holds layout resource ids as static int fields: eight are literal numbers and two are read from
 * ru.hh.android.R when the class initializes. None is final, so none can serve as a switch case
 * label.
 */
package ru.hh.applicant.feature.resume.profile;

public final class ResumeProfileLayoutIds {

  public static int layoutIdA = 2131558546;
  public static int layoutIdB = 2131558800;
  public static int layoutIdC = 2131558821;
  public static int layoutIdD = 2131559113;
  public static int layoutIdE = 2131559114;
  public static int layoutIdF = 2131559115;
  public static int layoutIdG = 2131559116;
  public static int layoutIdH = 2131559139;

  public static int viewItemProfileHeader = ru.hh.android.R.layout.view_item_profile_header;
  public static int viewItemProfileEmptyInfoContainer = ru.hh.android.R.layout.view_item_profile_empty_info_container;
}
