/*
 * Holds integer identifiers for the services dialogs as public static fields. The fifteen numbered
 * fields are literal values, and the rest copy constants from the app's R.string class. All are
 * assigned once during class initialisation, and because none is final, readers get the field's
 * current value rather than an inlined compile-time constant.
 */
package ru.hh.applicant.feature.elvivo.dialogs;

import ru.hh.android.R;

/**
 * String resource identifiers of the applicant services dialogs.
 */
public final class DialogStringIdentifiers {
  /**
   * stringId1 through stringId15 are written as literals that rise by exactly one per field; since
   * they are not taken from R.string, regenerating that class leaves them unchanged.
   */
  public static int stringId1 = 2131886295;

  public static int stringId2 = 2131886296;

  public static int stringId3 = 2131886297;

  public static int stringId4 = 2131886298;

  public static int stringId5 = 2131886299;

  public static int stringId6 = 2131886300;

  public static int stringId7 = 2131886301;

  public static int stringId8 = 2131886302;

  public static int stringId9 = 2131886303;

  public static int stringId10 = 2131886304;

  public static int stringId11 = 2131886305;

  public static int stringId12 = 2131886306;

  public static int stringId13 = 2131886307;

  public static int stringId14 = 2131886308;

  public static int stringId15 = 2131886309;

  /**
   * From here on each field reads its value from an R.string constant, so it takes whatever value
   * that resource build assigns.
   */
  public static int AUTO_UPDATE_RESUME_TITLE = R.string.services_dialogs_auto_update_resume_title;

  public static int AUTO_UPDATE_RESUME_DESCRIPTION = R.string.services_dialogs_auto_update_resume_description;

  public static int AUTO_UPDATE_RESUME_HH_PRO_DESCRIPTION = R.string.services_dialogs_auto_update_resume_pro_description;

  public static int AUTO_UPDATE_RESUME_BUY_BUTTON = R.string.services_dialogs_auto_update_resume_buy_button;

  public static int servicesDialogsResumeAuditBlockedSearchesTitle = R.string.services_dialogs_resume_audit_blocked_searches_title;

  public static int servicesDialogsResumeAuditBlockedSearchesDescription = R.string.services_dialogs_resume_audit_blocked_searches_description;

  public static int servicesDialogsResumeAuditViewsOnResume = R.string.services_dialogs_resume_audit_views_on_resume;

  public static int autoUpdateAfterEditTitle = R.string.services_dialogs_auto_update_after_edit_title;

  public static int autoUpdateAfterEditSubtitle = R.string.services_dialogs_auto_update_after_edit_subtitle;

  public static int autoUpdateAfterEditPrimaryButton = R.string.services_dialogs_auto_update_after_edit_primary_button;

  public static int autoUpdateAfterEditSecondaryButton = R.string.services_dialogs_auto_update_after_edit_secondary_button;
}
