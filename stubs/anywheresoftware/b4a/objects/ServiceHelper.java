// Stand-in for ServiceHelper (B4A runtime/library), written for this project from its callers; not the original.
package anywheresoftware.b4a.objects;

import android.app.Service;

/**
 * Per-service helper that the generated service plumbing creates in onCreate.
 */
public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	/**
	 * Called once per process before the first service of a module is created. The services here run
	 * neither in the foreground nor with notifications, so there is nothing to set up.
	 */
	public static void init() {
	}
}
