// Stand-in for PackageManagerWrapper (B4A runtime/library), written for this project from its callers; not the original.
package anywheresoftware.b4a.phone;

import android.content.pm.PackageInfo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * The installed applications.
 */
public class PackageManagerWrapper {

	/**
	 * The package names of all installed packages.
	 */
	public List GetInstalledPackages() {
		List result = new List();
		result.Initialize();
		for (PackageInfo p : BA.applicationContext.getPackageManager().getInstalledPackages(0))
			result.Add(p.packageName);
		return result;
	}
}
