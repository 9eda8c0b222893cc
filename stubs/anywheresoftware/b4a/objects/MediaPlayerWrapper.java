// Stand-in for MediaPlayerWrapper (B4A runtime/library), written for this project from its callers; not the original.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.RingtoneManagerWrapper;

/**
 * Plays one sound through android.media.MediaPlayer. Load prepares the sound synchronously.
 */
public class MediaPlayerWrapper {
	private MediaPlayer player;
	private boolean prepared;
	private boolean stopped;
	private float volumeLeft = 1f, volumeRight = 1f;

	/**
	 * A player without events.
	 */
	public void Initialize() {
		Release();
		player = new MediaPlayer();
	}

	/**
	 * A player that raises "<eventName>_complete" when a sound has played to its end.
	 */
	public void Initialize2(final BA ba, String eventName) {
		Initialize();
		final String event = eventName.toLowerCase(BA.cul) + "_complete";
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				ba.raiseEvent(MediaPlayerWrapper.this, event);
			}
		});
	}

	/**
	 * Loads dir/fileName: an asset for File.DirAssets, a content URI (fileName) for
	 * RingtoneManagerWrapper.GetContentDir(), else a file path.
	 */
	public void Load(String dir, String fileName) {
		player.reset();
		prepared = false;
		stopped = false;
		try {
			if (dir.equals(File.getDirAssets())) {
				AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName);
				try {
					player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
				} finally {
					fd.close();
				}
			} else if (dir.equals(new RingtoneManagerWrapper().GetContentDir())) {
				player.setDataSource(BA.applicationContext, Uri.parse(fileName));
			} else {
				player.setDataSource(new java.io.File(dir, fileName).getPath());
			}
			player.prepare();
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
		prepared = true;
		player.setVolume(volumeLeft, volumeRight);
	}

	public void Play() {
		if (stopped) {
			try {
				player.prepare();
			} catch (java.io.IOException e) {
				throw new RuntimeException(e);
			}
			stopped = false;
		}
		player.start();
	}

	public void Pause() {
		if (player.isPlaying())
			player.pause();
	}

	/**
	 * Stops playback; the next Play starts the loaded sound again from its beginning.
	 */
	public void Stop() {
		if (prepared && !stopped) {
			player.stop();
			stopped = true;
		}
	}

	public boolean IsPlaying() {
		return player.isPlaying();
	}

	/**
	 * Position in milliseconds.
	 */
	public int getPosition() {
		return player.getCurrentPosition();
	}

	public void setPosition(int position) {
		player.seekTo(position);
	}

	/**
	 * Duration in milliseconds.
	 */
	public int getDuration() {
		return player.getDuration();
	}

	/**
	 * Volumes from 0 to 1; they also apply to sounds loaded later.
	 */
	public void SetVolume(float left, float right) {
		volumeLeft = left;
		volumeRight = right;
		player.setVolume(left, right);
	}

	public void Release() {
		if (player != null)
			player.release();
		player = null;
		prepared = false;
		stopped = false;
	}
}
