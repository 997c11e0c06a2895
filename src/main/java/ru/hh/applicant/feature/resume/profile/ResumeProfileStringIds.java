/*
 * Collects string resource ids as mutable static int fields in three groups: a lettered block of
 * literal numbers, a block of textId fields where only some have textIdAlt partners, and named
 * fields that read R.string when the class initializes. The fields are not final, so the compiler
 * does not inline them into callers, and each read sees the field's current value. For the same
 * reason, none can be a switch case label or an annotation argument.
 */
package ru.hh.applicant.feature.resume.profile;

import ru.hh.android.R;

public final class ResumeProfileStringIds {

  /**
   * stringIdA through stringIdZ are twenty-six plain literals, and nothing in this class ties a
   * letter to a particular text.
   */
  public static int stringIdA = 2131887818;
  public static int stringIdB = 2131887819;
  public static int stringIdC = 2131887820;
  public static int stringIdD = 2131887821;
  public static int stringIdE = 2131887822;
  public static int stringIdF = 2131887823;
  public static int stringIdG = 2131887824;
  public static int stringIdH = 2131887825;
  public static int stringIdI = 2131887826;
  public static int stringIdJ = 2131887827;
  public static int stringIdK = 2131887828;
  public static int stringIdL = 2131887829;
  public static int stringIdM = 2131887830;
  public static int stringIdN = 2131887831;
  public static int stringIdO = 2131887832;
  public static int stringIdP = 2131888408;
  public static int stringIdQ = 2131888958;
  public static int stringIdR = 2131888959;
  public static int stringIdS = 2131888960;
  public static int stringIdT = 2131888993;
  public static int stringIdU = 2131889623;
  public static int stringIdV = 2131889624;
  public static int stringIdW = 2131889625;
  public static int stringIdX = 2131889639;
  public static int stringIdY = 2131889640;
  public static int stringIdZ = 2131889641;
  /**
   * Each of textIdA through textIdM is followed by a textIdAlt field with the same letter. They
   * are paired by name only; no code here links the two fields of a pair.
   */
  public static int textIdA = 2131886862;
  public static int textIdAltA = 2131889642;
  public static int textIdB = 2131887556;
  public static int textIdAltB = 2131889645;
  public static int textIdC = 2131887557;
  public static int textIdAltC = 2131889646;
  public static int textIdD = 2131887558;
  public static int textIdAltD = 2131889647;
  public static int textIdE = 2131887559;
  public static int textIdAltE = 2131889648;
  public static int textIdF = 2131887562;
  public static int textIdAltF = 2131889649;
  public static int textIdG = 2131887733;
  public static int textIdAltG = 2131889656;
  public static int textIdH = 2131887734;
  public static int textIdAltH = 2131889657;
  public static int textIdI = 2131887735;
  public static int textIdAltI = 2131889658;
  public static int textIdJ = 2131887736;
  public static int textIdAltJ = 2131889659;
  public static int textIdK = 2131887737;
  public static int textIdAltK = 2131889660;
  public static int textIdL = 2131887738;
  public static int textIdAltL = 2131889661;
  public static int textIdM = 2131887739;
  public static int textIdAltM = 2131889662;
  /**
   * textIdN through textIdZ have no textIdAlt partner, so a reference such as textIdAltN would not
   * compile.
   */
  public static int textIdN = 2131887741;
  public static int textIdO = 2131887742;
  public static int textIdP = 2131887804;
  public static int textIdQ = 2131887805;
  public static int textIdR = 2131887806;
  public static int textIdS = 2131887807;
  public static int textIdT = 2131887808;
  public static int textIdU = 2131887809;
  public static int textIdV = 2131887810;
  public static int textIdW = 2131887811;
  public static int textIdX = 2131887812;
  public static int textIdY = 2131887813;
  public static int textIdZ = 2131887814;

  /**
   * Unlike the literals above, this field and the ones below take their values from the R.string
   * entries they name rather than from fixed numbers.
   */
  public static int error_no_resume_subtitle = R.string.error_no_resume_subtitle;

  /**
   * Field names do not always match the resource they read: emptyPositionTitle reads
   * resume_profile_empty_position_title. When tracing uses, search by resource name as well as by
   * field name.
   */
  public static int emptyPositionTitle = R.string.resume_profile_empty_position_title;

  public static int resume_share_text = R.string.resume_share_text;
  /**
   * The blocked and active header titles sit side by side, but only the blocked variant has a
   * subtitle field here, resume_header_subtitle_blocked.
   */
  public static int resume_header_title_blocked = R.string.resume_profile_header_title_blocked;
  public static int resume_header_title_active = R.string.resume_profile_header_title_active;
  public static int completed_resume_hint_subtitle = R.string.resume_profile_completed_hint_subtitle;
  public static int resume_header_subtitle_blocked = R.string.resume_profile_header_subtitle_blocked;
  /**
   * The three publish_resume_hint fields read the title, text and button resources of one hint, in
   * the same title, text and button order as the verifyPhoneBanner fields below.
   */
  public static int publish_resume_hint_title = R.string.resume_profile_publish_hint_title;
  public static int publish_resume_hint_text = R.string.resume_profile_publish_hint_text;
  public static int publish_resume_hint_button = R.string.resume_profile_publish_hint_button;
  public static int verifyPhoneBannerTitle = R.string.resume_profile_verify_phone_title;
  public static int verifyPhoneBannerText = R.string.resume_profile_verify_phone_text;
  public static int verifyPhoneBannerButton = R.string.resume_profile_verify_phone_button;
  /**
   * emptySalaryText, fullNamePlaceholder and phonePlaceholder read resources whose names mark them
   * as empty-value or placeholder texts. phoneNotVerified sits between them but reads a separate
   * status text.
   */
  public static int emptySalaryText = R.string.resume_profile_empty_salary;
  public static int fullNamePlaceholder = R.string.resume_profile_full_name_placeholder;
  public static int phoneNotVerified = R.string.resume_profile_phone_not_verified;
  public static int phonePlaceholder = R.string.resume_profile_phone_placeholder;
}
