/*
 * Three static content slots, each built once around one LabelContent constant and reused as fixed
 * UI content.
 */
package app.tracking.ui;

public abstract class ContentSlots {
    public static final R.a_2 EMPTY_LABEL_BUTTON = new R.a_2(-1761032245, LabelContent.EMPTY_STATE, false);
    public static final R.a_2 DETAILS_BUTTON = new R.a_2(1095611262, LabelContent.DETAILS_BUTTON, false);
    public static final R.a_2 OPEN_BUTTON = new R.a_2(1849050791, LabelContent.OPEN_BUTTON, false);
}
