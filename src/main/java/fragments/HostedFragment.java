package fragments;

import android.content.Intent;

/** A fragment known by its id; the app's fragment receives its results in deliverResult. */
public abstract class HostedFragment {
    public final String who;

    public HostedFragment(String who) {
        this.who = who;
    }

    public abstract void deliverResult(int requestCode, int resultCode, Intent data);
}
