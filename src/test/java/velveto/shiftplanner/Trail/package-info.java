/** The tests measure and draw text as a device does (native graphics), so views lie where a finger finds them. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package velveto.shiftplanner.Trail;

import org.robolectric.annotation.GraphicsMode;
