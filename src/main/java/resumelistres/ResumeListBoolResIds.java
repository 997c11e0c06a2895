package resumelistres;

import ru.hh.android.R;

/**
 * The old resume list's flags: whether the display is laid out as a tablet's.
 */
public final class ResumeListBoolResIds {

  public static final int isTablet = R.bool.resume_list_old_is_tablet;

  private ResumeListBoolResIds() {
  }
}
