// Stand-in for InputMenuWrapper (B4A runtime/library), written for this project from its callers; not the original.
package com.tchart.inputmenu;

import android.app.AlertDialog;
import android.content.DialogInterface;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.collections.List;

/**
 * A modal list of choices.
 */
public class InputMenuWrapper {

	/**
	 * Shows the items (no title when title is "") and returns the index of the chosen one, or
	 * DialogResponse.CANCEL (-3) when the list is closed without a choice.
	 */
	public int Show(List items, String title, BA ba) {
		CharSequence[] texts = new CharSequence[items.getSize()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = String.valueOf(items.Get(i));
		AlertDialog.Builder b = new AlertDialog.Builder(ba.getActivityBA().activity);
		if (title != null && title.length() > 0)
			b.setTitle(title);
		final int[] choice = { DialogResponse.CANCEL };
		b.setItems(texts, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				choice[0] = which;
			}
		});
		Msgbox.runModal(b.create());
		return choice[0];
	}
}
