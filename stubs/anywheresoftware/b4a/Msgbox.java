// Stand-in for the modal dialog support (B4A runtime), written for this project from its callers; not the original.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Modal dialogs on the main thread: the caller waits in a nested loop over the main looper's messages until the
 * dialog is dismissed. The loop never blocks: each round posts a sentinel and runs the messages up to it.
 */
public class Msgbox {
    /** Set while open modal dialogs are being dismissed (activity pause); no new modal dialog opens then. */
    public static boolean isDismissing;
    private static final ArrayList<Dialog> openDialogs = new ArrayList<>();
    private static Method next, recycle;

    /** Dismisses the open modal dialogs (their runModal calls return) and the progress dialog. */
    public static void dismiss(boolean addToPausedState) {
        isDismissing = true;
        for (Dialog d : new ArrayList<>(openDialogs))
            d.dismiss();
        anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
    }

    /** Shows the dialog and runs the main looper's messages until the dialog is dismissed. */
    public static void runModal(Dialog dialog) {
        if (isDismissing)
            return;
        final boolean[] dismissed = {false};
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                dismissed[0] = true;
            }
        });
        openDialogs.add(dialog);
        try {
            dialog.show();
            while (!dismissed[0]) {
                int dispatched = runRound();
                if (dispatched < 0)
                    break;
                if (dispatched == 0)
                    SystemClock.sleep(5);
            }
        } finally {
            openDialogs.remove(dialog);
        }
    }

    /** Runs the messages that are due now, then returns. */
    public static void doEvents() {
        runRound();
    }

    /**
     * Posts a sentinel and dispatches the main looper's messages until it comes round. Returns how many other
     * messages ran, or -1 when the looper is quitting or this is not the main thread.
     */
    private static int runRound() {
        Looper main = Looper.getMainLooper();
        if (Looper.myLooper() != main)
            return -1;
        MessageQueue queue = main.getQueue();
        final Runnable sentinel = new Runnable() {
            @Override
            public void run() {
            }
        };
        new Handler(main).post(sentinel);
        int dispatched = 0;
        try {
            if (next == null) {
                next = MessageQueue.class.getDeclaredMethod("next");
                next.setAccessible(true);
                recycle = Message.class.getDeclaredMethod("recycleUnchecked");
                recycle.setAccessible(true);
            }
            while (true) {
                Message msg = (Message) next.invoke(queue);
                if (msg == null)
                    return -1;
                boolean isSentinel = msg.getCallback() == sentinel;
                if (!isSentinel) {
                    dispatched++;
                    msg.getTarget().dispatchMessage(msg);
                }
                recycle.invoke(msg);
                if (isSentinel)
                    break;
            }
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable c = e.getCause();
            if (c instanceof RuntimeException)
                throw (RuntimeException) c;
            if (c instanceof Error)
                throw (Error) c;
            throw new RuntimeException(c);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return dispatched;
    }
}
