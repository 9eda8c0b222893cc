package velveto.shiftplanner.Trail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Collection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

/**
 * Does the host's part for the tests: Robolectric creates no started activity or service by itself. It builds the
 * activity named by the next started intent, goes back to the one below when the top one finishes, creates and
 * destroys started and stopped services, fires due alarms, and answers modal dialogs.
 */
public final class Host {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    /** Starts the program at its launcher activity and lets its start finish. */
    public static Host startMain() {
        resetStatics();
        Host host = new Host();
        host.launch(new Intent(app(), main.class));
        host.settle();
        return host;
    }

    /** Starts the program and closes what a fresh install opens over the month screen (the setup wizard). */
    public static Host startMonthScreen() {
        Host host = startMain();
        while (!(host.top() instanceof main)) {
            host.top().finish();
            host.settle();
        }
        return host;
    }

    private static Map<Field, Object> initialStatics;

    /**
     * Robolectric keeps one class loader for all tests, so the statics of the program and of the stand-ins would carry a
     * process from test to test. The first call records their starting values; every later call puts them back, as a
     * new process would have them.
     */
    private static void resetStatics() {
        try {
            if (initialStatics == null) {
                initialStatics = new HashMap<>();
                Path root = Paths.get(Host.class.getClassLoader().getResource("velveto/shiftplanner/Trail/main.class").toURI())
                        .getParent().getParent().getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path f : (Iterable<Path>) files.filter(x -> x.toString().endsWith(".class"))::iterator) {
                        String name = root.relativize(f).toString().replace('/', '.').replaceAll("\\.class$", "");
                        for (Field field : Class.forName(name, true, Host.class.getClassLoader()).getDeclaredFields()) {
                            if (!Modifier.isStatic(field.getModifiers()) || field.isSynthetic())
                                continue;
                            field.setAccessible(true);
                            Object value = field.get(null);
                            if (!Modifier.isFinal(field.getModifiers()))
                                initialStatics.put(field, value);
                            else if (value instanceof Collection || value instanceof Map)
                                initialStatics.put(field, null); // a final collection: emptied on reset
                        }
                    }
                }
                return;
            }
            for (Map.Entry<Field, Object> e : initialStatics.entrySet()) {
                Field field = e.getKey();
                if (Modifier.isFinal(field.getModifiers())) {
                    Object value = field.get(null);
                    if (value instanceof Collection)
                        ((Collection<?>) value).clear();
                    else
                        ((Map<?, ?>) value).clear();
                } else {
                    field.set(null, e.getValue());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Ends the process as the system does to a program in the background: no callbacks, statics back to start. */
    public void killProcess() {
        stack.clear();
        services.clear();
        resetStatics();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The activity on top. */
    public Activity top() {
        return stack.peek().get();
    }

    /** Runs the main looper (and its delayed messages of the next moments) and does the host's part until calm. */
    public void settle() {
        ShadowApplication shadowApp = shadowOf(app());
        for (int round = 0; round < 200; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent next = shadowApp.getNextStartedActivity();
            if (next != null) {
                launch(next);
                continue;
            }
            Intent service = shadowApp.getNextStartedService();
            if (service != null) {
                startService(service);
                continue;
            }
            Intent stopped = shadowApp.getNextStoppedService();
            if (stopped != null) {
                ServiceController<? extends Service> c = services.remove(stopped.getComponent().getClassName());
                if (c != null)
                    c.destroy();
                continue;
            }
            if (!stack.isEmpty() && top().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                done.pause().stop().destroy();
                if (!stack.isEmpty())
                    stack.peek().restart().resume();
                continue;
            }
            return;
        }
    }

    private void launch(Intent intent) {
        if (intent.getComponent() == null)
            return; // an intent for another app (mail, ringtone picker): nothing to build here
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty())
                stack.peek().pause().stop();
            stack.push(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void startService(Intent intent) {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> c = services.get(name);
        if (c == null) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(name);
                c = Robolectric.buildService(cls, intent).create();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            services.put(name, c);
        }
        c.withIntent(intent).startCommand(0, 1);
    }

    /** Fires the next scheduled alarm (its PendingIntent starts a service) and settles; false if none is set. */
    public boolean fireNextAlarm() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        if (alarm == null)
            return false;
        startService(shadowOf(alarm.operation).getSavedIntent());
        settle();
        return true;
    }

    /**
     * Places a home-screen widget of the provider (a receiver class of the app) as a launcher does: binds a new widget
     * id to it, sends the provider its update broadcast, and settles. Returns the widget id.
     */
    public int placeWidget(Class<?> provider) {
        AppWidgetManager manager = AppWidgetManager.getInstance(app());
        ComponentName component = new ComponentName(app(), provider);
        int id = ++widgetIds;
        shadowOf(manager).bindAppWidgetId(id, component);
        app().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(component)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, manager.getAppWidgetIds(component)));
        settle();
        return id;
    }

    private int widgetIds;

    /**
     * Answers the next modal dialog with the given button (AlertDialog.BUTTON_POSITIVE, ...); call before the action.
     * It waits for a shown dialog that has that button, so neither a DoEvents before the dialog nor a list shown
     * first takes the answer.
     */
    public static void answer(int which) {
        answer(which, null);
    }

    /** As answer(which), handing the dialog to before first (to read its message or set its fields). */
    public static void answer(int which, Consumer<AlertDialog> before) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Dialog latest = ShadowAlertDialog.getLatestDialog();
                Button button = latest instanceof AlertDialog && latest.isShowing()
                        ? ((AlertDialog) latest).getButton(which) : null;
                if (button == null || !button.isShown() || !button.isLaidOut()) {
                    handler.postDelayed(this, 10);
                    return;
                }
                if (before != null)
                    before.accept((AlertDialog) latest);
                gesture(button, 0, 0, 0);
            }
        });
    }

    /** Answers the next colour dialog with the colour, set on its red, green and blue bars, and OK. */
    public static void answerColor(int red, int green, int blue) {
        answer(AlertDialog.BUTTON_POSITIVE, dialog -> {
            List<SeekBar> bars = all(dialog.getWindow().getDecorView(), SeekBar.class);
            bars.get(0).setProgress(red);
            bars.get(1).setProgress(green);
            bars.get(2).setProgress(blue);
        });
    }

    /** Whether the view shows (no collapsed parent) and lies on the screen whole (not scrolled away in part). */
    private static boolean reachable(View view) {
        Rect shown = new Rect();
        return view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight();
    }

    /**
     * Main menu ▸ the item: from the month screen opens the main menu ("Einstellungen"), opens the item's section when
     * it is shut (the tiles are tagged "n|section|item"), and taps the item.
     */
    public void mainMenu(String item) {
        if (top() instanceof main)
            menu("Einstellungen");
        View tile = first(top().getWindow().getDecorView(), v -> v.getTag() instanceof String
                && ((String) v.getTag()).split("\\|").length == 3 && ((String) v.getTag()).endsWith("|" + item));
        if (!reachable(tile))
            touch(tagged(((String) tile.getTag()).substring(0, ((String) tile.getTag()).lastIndexOf('|'))));
        touch(tile);
    }

    /** Opens the menu of the month screen and taps one of its entries ("Einstellungen" opens the main menu). */
    public void menu(String entry) {
        click(main.mostCurrent._cls._newmenu.getObject());
        click((View) first(main.mostCurrent._cls._menupanel.getObject(),
                v -> v instanceof TextView && entry.equals(((TextView) v).getText().toString())).getParent());
    }

    /** Taps a view as a finger does (down and up at its centre, sent to its window, so a view on top gets it); settles. */
    public void click(View view) {
        press(view, 0);
    }

    /**
     * A finger on the view's window: down at the centre of the part of the view that shows, moved by dx, dy, held for
     * the given time (the main looper runs meanwhile), up; the view on top at that spot gets it. Does not settle.
     */
    public static void gesture(View view, float dx, float dy, long holdMs) {
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown); // the part of the view that shows
        float x = shown.exactCenterX(), y = shown.exactCenterY();
        View window = view.getRootView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        if (dx != 0 || dy != 0)
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        if (holdMs > 0)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 + holdMs, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /**
     * Touches a view as a finger does: down, held for the given time, up; then settles. A person waits until slides
     * have stopped and scrolls to the view first. A tap (0 ms) runs nothing in between, so an answer posted before it
     * goes to the dialog that the tap shows.
     */
    public void press(View view, long holdMs) {
        bringIntoReach(view);
        gesture(view, 0, 0, holdMs);
        settle();
    }

    /** Drags a finger from the centre of the view's shown part sideways by dx pixels, and settles. */
    public void swipe(View view, float dx) {
        bringIntoReach(view);
        gesture(view, dx, 0, 0);
        settle();
    }

    private static void bringIntoReach(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        if (!reachable(view)) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Chooses the item at index in the next list dialog (an InputMenu) that comes up, also one that a held touch
     * opens later; call before the action.
     */
    public static void chooseNext(int index) {
        final android.app.Dialog before = ShadowAlertDialog.getLatestDialog();
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
                if (dialog == null || dialog == before || !dialog.isShowing())
                    handler.postDelayed(this, 10);
                else
                    shadowOf(dialog).clickOnItem(index);
            }
        });
    }

    /** Presses and releases the back key on the top activity and settles. */
    public void back() {
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    /** Lets the given time pass on the main looper (timers and slides run), then settles. */
    public void waitFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        settle();
    }

    /** The texts of the shown text views of the top activity, in view order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(top().getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown())
            return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Touches a view as a finger does (down, then up at the same spot) and settles: for views that act on touches. */
    public void touch(View view) {
        press(view, 0);
    }

    /** The first shown view of the top activity whose tag equals the given one (the program tags its touch panels). */
    public View tagged(Object tag) {
        return first(top().getWindow().getDecorView(), v -> tag.equals(v.getTag()));
    }

    /** The first shown view below root (root included), in tree order, that passes the test; null if none. */
    public static View first(View root, Predicate<View> test) {
        if (!root.isShown())
            return null;
        if (test.test(root))
            return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = first(((ViewGroup) root).getChildAt(i), test);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The views of the given type below root (root included), shown or not, in tree order. */
    public static <T> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root))
            out.add(type.cast(root));
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                out.addAll(all(((ViewGroup) root).getChildAt(i), type));
        return out;
    }

    /** Types the text into the text dialog (xnumberdialog) on top and touches its OK. */
    public void type(String text) {
        android.widget.EditText field = ((xnumberdialog) top())._txttextfield.getObject();
        field.setText(text);
        touch(tagged(xnumberdialog._text_save));
    }

    /** The first shown text view of the top activity whose text equals the given one. */
    public TextView find(String text) {
        return (TextView) first(top().getWindow().getDecorView(),
                v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }
}
