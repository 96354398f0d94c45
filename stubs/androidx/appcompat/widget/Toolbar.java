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
    public View Q; // The menu view.
    public View a0; // The collapse button.
    public View b0; // The expanded action view.
    public int g0; // The button gravity.
    public final ArrayList<View> x0 = new ArrayList<>(); // The children hidden while an action view is expanded.
    private final OnBackInvokedCallback collapseOnBack = () -> a0.performClick();

    public Toolbar(Context context) {
        super(context);
    }

    /** Makes the collapse button once; viewType 2 keeps it while an action view is expanded. */
    public void c() {
        if (a0 == null) {
            Button button = new Button(getContext());
            button.setText("Collapse");
            ToolbarParams params = h();
            params.viewType = 2;
            button.setLayoutParams(params);
            a0 = button;
        }
    }

    public static ToolbarParams h() {
        return new ToolbarParams();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return h();
    }

    /** Back presses click the collapse button while an action view is expanded. */
    public void u() {
        OnBackInvokedDispatcher dispatcher = findOnBackInvokedDispatcher();
        if (dispatcher == null) {
            return;
        }
        if (b0 != null) {
            dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, collapseOnBack);
        } else {
            dispatcher.unregisterOnBackInvokedCallback(collapseOnBack);
        }
    }
}
