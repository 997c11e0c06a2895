/*
 * Gives each screen that hands a result back through the root router a request code, so a
 * returning result can be matched to the request that opened its screen. Some codes are generated
 * resource ids from R.id. The rest are fixed numbers in two runs: 4101 to 4126, and 4701 to 4710.
 * Every code must differ from every other one, or two results would reach the same handler.
 */
package requestcodes;

import ru.hh.android.R;

/**
 * The request codes under which screens hand their results back through the root router.
 */
public final class RequestCodeIds {

  /**
   * Codes taken from R.id are assigned when the app is built and may change from one build to the
   * next, so none of them should be stored or compared as a fixed number.
   */
  public static final int PHONE_VERIFICATION_REQUEST_CODE = R.id.phone_verification_request_code;

  public static final int request_code_profile = R.id.request_code_profile;

  public static final int request_code_resume = R.id.request_code_resume;

  public static final int request_code_resume_blocked = R.id.request_code_resume_blocked;

  public static final int request_code_resume_builder = R.id.request_code_resume_builder;

  public static final int request_code_skills = R.id.request_code_skills;

  public static final int request_code_statistics = R.id.request_code_statistics;

  public static final int request_code_verify = R.id.request_code_verify;

  public static final int RESUME_ACCESS_SAVING_ERROR = 4101;

  public static final int RESUME_VISIBILITY_RESULT = 4102;

  public static final int LOGOUT = 4103;

  public static final int RESUME_PROFILE = 4104;

  public static final int DISTRICT_REQUEST_CODE = 4105;

  public static final int MAIN_SCREEN = 4106;

  public static final int NEGOTIATION = 4107;

  public static final int REQUEST_URL = 4108;

  public static final int MENTORS = 4109;

  public static final int RESUME_WIZARD = 4110;

  public static final int CHANGE_PHOTO = 4111;

  public static final int NEW_RESUME = 4112;

  /**
   * The run jumps from 4112 to 4120, so no constant here uses 4113 to 4119. A new code placed in
   * that gap must still not repeat a code defined anywhere else.
   */
  public static final int ADD_RESUME = 4120;

  public static final int DELETE_RESUME = 4121;

  public static final int SETTING_COUNTRY = 4122;

  public static final int CHANGE_PHONE = 4123;

  public static final int ADD_SALARY = 4124;

  public static final int CHANGE_ACTIVITY_STATUS = 4125;

  public static final int UPDATE_PROFILES_CONTENT_LOADING = 4126;

  /**
   * The second run starts at 4701 and ends at 4710, with changeResumeProfile.
   */
  public static final int AUTH = 4701;

  public static final int PAYMENT = 4702;

  public static final int COMPLAINT = 4703;

  public static final int EMPLOYER = 4704;

  public static final int JOB_SEARCH_STATUS_DIALOG = 4705;

  public static final int NEGOTIATION_ROUTING = 4706;

  public static final int FEEDBACK = 4707;

  public static final int SKILLS_QUIZ = 4708;

  /** The applicant services' sign-in. */
  public static final int ELVIVO = 4709;

  /** A step of the old resume wizard saved the resume. */
  public static final int changeResumeProfile = 4710;

  public static final int SEARCH_VACANCY = R.id.request_code_search_vacancy;

  private RequestCodeIds() {
  }
}
