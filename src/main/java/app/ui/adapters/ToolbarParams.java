package app.ui.adapters;

import android.widget.FrameLayout;

/** Layout params of a toolbar child; viewType 2 marks a child that stays while an action view is expanded. */
public class ToolbarParams extends FrameLayout.LayoutParams {
    public int viewType;

    public ToolbarParams() {
        super(WRAP_CONTENT, WRAP_CONTENT);
    }
}
