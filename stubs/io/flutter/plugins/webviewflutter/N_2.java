// Stand-in for the web view plug-in's content-info holder, which no registry here serves.
package io.flutter.plugins.webviewflutter;

import android.content.ClipDescription;
import android.net.Uri;

public final class N_2 {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public N_2(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
