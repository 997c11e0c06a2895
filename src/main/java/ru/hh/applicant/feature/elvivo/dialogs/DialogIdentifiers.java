package ru.hh.applicant.feature.elvivo.dialogs;

import ru.hh.android.R;

/**
 * Resource identifier of the applicant services dialogs.
 */
public final class DialogIdentifiers {
  /**
   * The field is not final, so callers read it at run time instead of inlining it.
   */
  public static int dialogId = 2131755013;

  public static int servicesDialogsResumeAuditPlurals = R.plurals.services_dialogs_resume_audit_views;
}
