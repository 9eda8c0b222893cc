// Stand-in for RingtoneManagerWrapper (B4A runtime/library), written for this project from its callers; not the original.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import anywheresoftware.b4a.BA;

/**
 * The system ringtone picker. Picked tones are content URIs; MediaPlayerWrapper.Load takes them
 * with GetContentDir() as the folder and the URI as the file name.
 */
public class RingtoneManagerWrapper {
	// the folder marker for content URIs
	private static final String CONTENT_DIR = "ContentDir";

	public String GetContentDir() {
		return CONTENT_DIR;
	}

	/**
	 * Opens the picker for tones of the given RingtoneManager type. When it closes,
	 * "<eventName>_pickerresult"(success, uri) is raised; uri is "" for silence or no choice.
	 */
	public void ShowRingtonePicker(final BA ba, String eventName, int type, boolean includeSilence,
			String existingUri) {
		final String event = eventName.toLowerCase(BA.cul) + "_pickerresult";
		Intent i = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
		i.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, type);
		i.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, includeSilence);
		if (existingUri != null && existingUri.length() > 0)
			i.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(existingUri));
		ba.startActivityForResult(new BA.IOnActivityResult() {
			@Override
			public void ResultArrived(int resultCode, Intent data) {
				Uri uri = null;
				if (resultCode == Activity.RESULT_OK && data != null)
					uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
				ba.raiseEvent(RingtoneManagerWrapper.this, event, resultCode == Activity.RESULT_OK,
						uri == null ? "" : uri.toString());
			}
		}, i);
	}
}
