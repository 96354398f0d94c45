// Stand-in for the app-compat Toolbar widget, which no registry here serves: a FrameLayout with the
// fields and methods that ToolbarMenuPresenter uses.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import app.ui.adapters.ToolbarParams;

import java.util.ArrayList;

public class Toolbar extends FrameLayout {
    public View menuView;
    public View collapseButton;
    public View expandedActionView;
    public int buttonGravity;
    /** The children hidden while an action view is expanded. */
    public final ArrayList<View> hiddenViews = new ArrayList<>();
    private final OnBackInvokedCallback collapseOnBack = () -> collapseButton.performClick();

    public Toolbar(Context context) {
        super(context);
    }

    /** Makes the collapse button once; viewType 2 keeps it while an action view is expanded. */
    public void ensureCollapseButton() {
        if (collapseButton == null) {
            Button button = new Button(getContext());
            button.setText("Collapse");
            ToolbarParams params = defaultLayoutParams();
            params.viewType = 2;
            button.setLayoutParams(params);
            collapseButton = button;
        }
    }

    public static ToolbarParams defaultLayoutParams() {
        return new ToolbarParams();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return defaultLayoutParams();
    }

    /** Back presses click the collapse button while an action view is expanded. */
    public void updateBackCallback() {
        OnBackInvokedDispatcher dispatcher = findOnBackInvokedDispatcher();
        if (dispatcher == null) {
            return;
        }
        if (expandedActionView != null) {
            dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, collapseOnBack);
        } else {
            dispatcher.unregisterOnBackInvokedCallback(collapseOnBack);
        }
    }
}
