// Stand-in for Timer (B4A runtime/library), written for this project from its callers; not the original.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/**
 * Raises "<eventName>_tick" on the main looper every interval milliseconds while enabled.
 */
public class Timer {
	private BA ba;
	private String eventName;
	private long interval;
	private boolean enabled;
	// Each start gets a new generation, so ticks posted for an earlier start are dropped.
	private int generation;

	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		this.interval = interval;
	}

	public boolean IsInitialized() {
		return ba != null;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean value) {
		if (value == enabled)
			return;
		enabled = value;
		generation++;
		if (value)
			schedule(generation);
	}

	/**
	 * Changes the interval; a running timer starts counting the new interval from now.
	 */
	public void setInterval(long interval) {
		this.interval = interval;
		if (enabled) {
			generation++;
			schedule(generation);
		}
	}

	private void schedule(final int gen) {
		BA.handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!enabled || gen != generation)
					return;
				schedule(gen);
				ba.raiseEvent(Timer.this, eventName + "_tick");
			}
		}, interval);
	}
}
