package resumelistres;

import ru.hh.android.R;

/**
 * The old resume list's dimensions: the height of a resume card, by which the loading screen counts
 * the placeholder cards that fill the display.
 */
public final class ResumeListDimenResIds {

  public static final int resumeItemHeight = R.dimen.resume_list_old_resume_item_height;

  private ResumeListDimenResIds() {
  }
}
