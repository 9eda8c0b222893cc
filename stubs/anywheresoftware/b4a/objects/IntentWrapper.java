// Stand-in for the intent wrapper (B4A runtime), written for this project from its callers; not the original.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Holds an android.content.Intent. */
public class IntentWrapper extends AbsObjectWrapper<Intent> {

    /** An intent with the action and, unless uri is empty, the data uri. */
    public void Initialize(String action, String uri) {
        Intent intent = new Intent(action);
        if (uri != null && uri.length() > 0)
            intent.setData(Uri.parse(uri));
        setObject(intent);
    }

    public void AddCategory(String category) {
        getObject().addCategory(category);
    }

    public void setFlags(int flags) {
        getObject().setFlags(flags);
    }
}
