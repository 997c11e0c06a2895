/*
 * Holds view ids as mutable static ints: thirteen secondary and twenty-six primary ids given as
 * literal numbers, plus two drawable ids read from ru.hh.android.R when the class initializes.
 */
package ru.hh.applicant.feature.resume.profile;

public final class ResumeProfileViewIds {

  /**
   * Letters only order fields within their own group: secondaryViewIdA and primaryViewIdA are
   * separate fields, and nothing in this class links them.
   */
  public static int secondaryViewIdA = 2131364457;
  public static int secondaryViewIdB = 2131364458;
  public static int secondaryViewIdC = 2131364459;
  public static int secondaryViewIdD = 2131364460;
  public static int secondaryViewIdE = 2131364522;
  public static int secondaryViewIdF = 2131364524;
  public static int secondaryViewIdG = 2131364525;
  public static int secondaryViewIdH = 2131364526;
  public static int secondaryViewIdI = 2131364528;
  public static int secondaryViewIdJ = 2131364529;
  public static int secondaryViewIdK = 2131364530;
  public static int secondaryViewIdL = 2131364531;
  public static int secondaryViewIdM = 2131364532;
  /**
   * primaryViewIdA through primaryViewIdZ are plain literals. Because they are not final, each
   * read returns the field's current value rather than a compile-time constant.
   */
  public static int primaryViewIdA = 2131362243;
  public static int primaryViewIdB = 2131362244;
  public static int primaryViewIdC = 2131362562;
  public static int primaryViewIdD = 2131363109;
  public static int primaryViewIdE = 2131363110;
  public static int primaryViewIdF = 2131363111;
  public static int primaryViewIdG = 2131363112;
  public static int primaryViewIdH = 2131363113;
  public static int primaryViewIdI = 2131363190;
  public static int primaryViewIdJ = 2131363191;
  public static int primaryViewIdK = 2131363192;
  public static int primaryViewIdL = 2131363193;
  public static int primaryViewIdM = 2131363207;
  public static int primaryViewIdN = 2131363212;
  public static int primaryViewIdO = 2131363213;
  public static int primaryViewIdP = 2131363962;
  public static int primaryViewIdQ = 2131364447;
  public static int primaryViewIdR = 2131364448;
  public static int primaryViewIdS = 2131364449;
  public static int primaryViewIdT = 2131364450;
  public static int primaryViewIdU = 2131364451;
  public static int primaryViewIdV = 2131364452;
  public static int primaryViewIdW = 2131364453;
  public static int primaryViewIdX = 2131364454;
  public static int primaryViewIdY = 2131364455;
  public static int primaryViewIdZ = 2131364456;

  /** The icons of the blocked resume header's menu and share buttons. */
  public static int menu = ru.hh.android.R.drawable.resume_profile_menu;
  /**
   * share reads its drawable from ru.hh.android.R just as menu does. Unlike menu's resource,
   * share's resource name carries no resume_profile prefix, so search for it by its own name.
   */
  public static int share = ru.hh.android.R.drawable.alrorix_icon_share;
}
