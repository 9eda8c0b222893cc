// Stand-in for the tab host wrapper (B4A runtime), written for this project from its callers; not the original.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Tabs as a row of buttons above a content frame; pressing a tab's button shows its page and hides
 * the others. The first page added is shown first.
 */
public class TabHostWrapper extends ViewWrapper<LinearLayout> {

    @Override
    protected LinearLayout createView(Context context) {
        LinearLayout host = new LinearLayout(context);
        host.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        host.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        host.addView(new FrameLayout(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return host;
    }

    private LinearLayout tabs() {
        return (LinearLayout) getObject().getChildAt(0);
    }

    private FrameLayout content() {
        return (FrameLayout) getObject().getChildAt(1);
    }

    /** Adds a tab with the given title whose page is the view. */
    public void AddTab2(String title, View page) {
        final int index = content().getChildCount();
        Button tab = new Button(getObject().getContext());
        tab.setText(title);
        tab.setOnClickListener(v -> showTab(index));
        tabs().addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        content().addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        page.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
    }

    private void showTab(int index) {
        FrameLayout content = content();
        for (int i = 0; i < content.getChildCount(); i++)
            content.getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
    }
}
