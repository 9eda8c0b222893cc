// Stand-in for Gestures (B4A runtime/library), written for this project from its callers; not the original.
package anywheresoftware.b4a.agraham.gestures;

import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;

/**
 * Sends the touch events of a view to a sub.
 */
public class Gestures {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;
	public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;
	public static final int ACTION_POINTER_DOWN = MotionEvent.ACTION_POINTER_DOWN;
	public static final int ACTION_POINTER_UP = MotionEvent.ACTION_POINTER_UP;

	// the event being handled, for GetX
	private MotionEvent current;

	/**
	 * Calls subName(view As Object, pointerId As Int, action As Int, x As Float, y As Float) for
	 * each touch event of view. The pointer is the one the action is about. A sub that returns
	 * True consumes the event; any other result leaves it to the view.
	 */
	public void SetOnTouchListener(final BA ba, View view, final String subName) {
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int index = event.getActionIndex();
				if (current != null)
					current.recycle();
				current = MotionEvent.obtain(event);
				Object result = ba.raiseEvent(v, subName, v, event.getPointerId(index), event.getActionMasked(),
						event.getX(index), event.getY(index));
				return result instanceof Boolean && (Boolean) result;
			}
		});
	}

	/**
	 * The x of the pointer with this id in the event being handled, relative to the view.
	 */
	public float GetX(int pointerId) {
		return current.getX(current.findPointerIndex(pointerId));
	}
}
