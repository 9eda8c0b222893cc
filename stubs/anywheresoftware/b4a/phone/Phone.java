// Stand-in for Phone (B4A runtime/library), written for this project from its callers; not the original.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Device information and stream volumes.
 */
public class Phone {

	private static AudioManager audio() {
		return (AudioManager) BA.applicationContext.getSystemService(Context.AUDIO_SERVICE);
	}

	/**
	 * The highest volume of an AudioManager stream (3 = music).
	 */
	public int GetMaxVolume(int channel) {
		return audio().getStreamMaxVolume(channel);
	}

	public int GetVolume(int channel) {
		return audio().getStreamVolume(channel);
	}

	public void SetVolume(int channel, int volume, boolean showUI) {
		audio().setStreamVolume(channel, volume, showUI ? AudioManager.FLAG_SHOW_UI : 0);
	}

	public String getModel() {
		return Build.MODEL;
	}

	/**
	 * An e-mail to hand to a mail app: GetIntent builds the send intent.
	 */
	public static class Email {
		public List To = new List();
		public List Attachments = new List();
		public String Subject = "";
		public String Body = "";

		public Email() {
			To.Initialize();
			Attachments.Initialize();
		}

		/**
		 * ACTION_SEND (ACTION_SEND_MULTIPLE for more than one attachment) with the recipients,
		 * subject, body and the attachments as file URIs.
		 */
		public Object GetIntent() {
			Intent i = new Intent(Attachments.getSize() > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
			i.setType("message/rfc822");
			String[] to = new String[To.getSize()];
			for (int n = 0; n < to.length; n++)
				to[n] = String.valueOf(To.Get(n));
			i.putExtra(Intent.EXTRA_EMAIL, to);
			i.putExtra(Intent.EXTRA_SUBJECT, Subject);
			i.putExtra(Intent.EXTRA_TEXT, Body);
			if (Attachments.getSize() == 1) {
				i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new java.io.File(String.valueOf(Attachments.Get(0)))));
			} else if (Attachments.getSize() > 1) {
				java.util.ArrayList<Uri> uris = new java.util.ArrayList<Uri>();
				for (int n = 0; n < Attachments.getSize(); n++)
					uris.add(Uri.fromFile(new java.io.File(String.valueOf(Attachments.Get(n)))));
				i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
			}
			return i;
		}
	}

	/**
	 * Keeps the screen on through a wake lock. There is one lock per process, so any instance releases
	 * the lock that another one took.
	 */
	public static class PhoneWakeState {
		private static PowerManager.WakeLock wakeLock;

		/**
		 * Turns the screen on and keeps it on, bright or dimmed, until ReleaseKeepAlive.
		 */
		@SuppressWarnings("deprecation")
		public void KeepAlive(BA ba, boolean brightScreen) {
			ReleaseKeepAlive();
			PowerManager pm = (PowerManager) BA.applicationContext.getSystemService(Context.POWER_SERVICE);
			int level = brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK;
			wakeLock = pm.newWakeLock(level | PowerManager.ACQUIRE_CAUSES_WAKEUP, "b4a:keepalive");
			wakeLock.acquire();
		}

		public void ReleaseKeepAlive() {
			if (wakeLock != null && wakeLock.isHeld())
				wakeLock.release();
			wakeLock = null;
		}
	}
}
