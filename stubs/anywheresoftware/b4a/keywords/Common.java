// Stand-in for the Common keywords (B4A runtime), written for this project from its callers; not the original.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;
import java.util.regex.Pattern;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * The keywords every module reaches as static members (also through its null field __c). The namespace fields
 * (File, DateTime, Regex, ...) hold instances whose members are static.
 */
public class Common {
    public static final String CRLF = "\n";
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    /** The display density (1 = 160 dpi); BALayout.setDeviceScale keeps it current. */
    public static float Density = Resources.getSystem().getDisplayMetrics().density;

    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
    public static final DateTime DateTime = new DateTime();
    public static final Regex Regex = new Regex();
    public static final Colors Colors = new Colors();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();
    public static final KeyCodes KeyCodes = new KeyCodes();
    public static final DialogResponse DialogResponse = new DialogResponse();

    private static final Random random = new Random();
    private static final Pattern number = Pattern.compile("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");
    private static ProgressDialog progressDialog;

    // ---- sizes

    /** percent of the width of the current activity's layout (of the display before the layout has a size). */
    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100.0 * layoutSize(ba, true));
    }

    /** percent of the height of the current activity's layout (of the display before the layout has a size). */
    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100.0 * layoutSize(ba, false));
    }

    private static int layoutSize(BA ba, boolean width) {
        BA a = ba == null ? null : ba.getActivityBA();
        if (a != null && a.vg != null) {
            int size = width ? a.vg.getWidth() : a.vg.getHeight();
            if (size > 0)
                return size;
            ViewGroup.LayoutParams lp = a.vg.getLayoutParams();
            if (lp != null && (width ? lp.width : lp.height) > 0)
                return width ? lp.width : lp.height;
        }
        DisplayMetrics dm = context(ba).getResources().getDisplayMetrics();
        return width ? dm.widthPixels : dm.heightPixels;
    }

    public static int DipToCurrent(int length) {
        return (int) (Density * length);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = context(ba).getResources().getDisplayMetrics();
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    private static Context context(BA ba) {
        return ba != null && ba.context != null ? ba.context : BA.applicationContext;
    }

    // ---- dialogs and messages

    /** Shows a modal message with an OK button; returns when it is closed. */
    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        AlertDialog.Builder b = new AlertDialog.Builder(dialogContext(ba));
        b.setMessage(message);
        if (title != null && title.length() > 0)
            b.setTitle(title);
        b.setPositiveButton("OK", null);
        Msgbox.runModal(b.create());
    }

    /**
     * Shows a modal question with up to three buttons (an empty text means no such button) and returns the one
     * pressed: DialogResponse.POSITIVE, CANCEL or DialogInterface.BUTTON_NEGATIVE; CANCEL also when the dialog is
     * closed otherwise.
     */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, Bitmap icon, BA ba) {
        Context ctx = dialogContext(ba);
        final int[] result = {DialogResponse.CANCEL};
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                result[0] = which;
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(ctx);
        b.setMessage(message);
        if (title != null && title.length() > 0)
            b.setTitle(title);
        if (positive != null && positive.length() > 0)
            b.setPositiveButton(positive, listener);
        if (cancel != null && cancel.length() > 0)
            b.setNeutralButton(cancel, listener);
        if (negative != null && negative.length() > 0)
            b.setNegativeButton(negative, listener);
        if (icon != null)
            b.setIcon(new BitmapDrawable(ctx.getResources(), icon));
        Msgbox.runModal(b.create());
        return result[0];
    }

    /** Dialogs need the current activity; without one the BA's own context is used. */
    private static Context dialogContext(BA ba) {
        BA a = ba == null ? null : ba.getActivityBA();
        if (a != null && a.activity != null)
            return a.activity;
        return context(ba);
    }

    /** Runs the messages that are waiting on the main thread (redraws, posted events), then returns. */
    public static void DoEvents() {
        Msgbox.doEvents();
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Shows a (non-modal) progress dialog with the text, replacing one that is shown. */
    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogHide();
        progressDialog = new ProgressDialog(dialogContext(ba));
        progressDialog.setMessage(text);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public static void Log(String message) {
        Log.i("B4A", message);
    }

    public static void LogColor(String message, int color) {
        Log.i("B4A", message);
    }

    // ---- modules: activities, services, subs

    /** Starts an activity given as module class, module name or Intent (or IntentWrapper). */
    public static void StartActivity(BA ba, Object activity) {
        BA a = ba.getActivityBA();
        Context ctx = a != null && a.activity != null ? a.activity : ba.context;
        Intent intent = intentFor(ba, activity);
        if (!(ctx instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    /** Starts a service given as module class, module name or Intent. */
    public static void StartService(BA ba, Object service) {
        context(ba).startService(intentFor(ba, service));
    }

    /** Stops a service; a class running in a service (no activity BA) stops it through the application. */
    public static void StopService(BA ba, Object service) {
        context(ba).stopService(intentFor(ba, service));
    }

    /** Starts the service at the given time (ticks) through the AlarmManager; a later call replaces the earlier one. */
    public static void StartServiceAt(BA ba, Object service, long time, boolean duringSleep) {
        Context ctx = BA.applicationContext != null ? BA.applicationContext : ba.context;
        PendingIntent pi = PendingIntent.getService(ctx, 1, intentFor(ba, service),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        am.setExact(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, pi);
    }

    private static Intent intentFor(BA ba, Object component) {
        if (component instanceof ObjectWrapper)
            component = ((ObjectWrapper<?>) component).getObject();
        if (component instanceof Intent)
            return (Intent) component;
        return new Intent(context(ba), moduleClass(ba, component));
    }

    /** A module given as its class or its name (case-insensitive; "" is the caller's own); an unknown name throws. */
    private static Class<?> moduleClass(BA ba, Object module) {
        if (module instanceof Class)
            return (Class<?>) module;
        if ("".equals(module))
            module = ownModule(ba).className.substring(ownModule(ba).className.lastIndexOf('.') + 1);
        Class<?> cls = ba.getModuleClass(String.valueOf(module));
        if (cls == null)
            throw new RuntimeException("Module not found: " + module);
        return cls;
    }

    /** The module's process BA (null while it was never started, or for a code module). */
    private static BA processBAOf(Class<?> module) {
        try {
            Field f = module.getField("processBA");
            return (BA) f.get(null);
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }

    /** The process BA of the module that ba belongs to. */
    private static BA ownModule(BA ba) {
        return ba.processBA != null ? ba.processBA : ba;
    }

    private static boolean isInstance(Object target) {
        return target instanceof B4AClass.ImplB4AClass || target instanceof BA.SubDelegator;
    }

    /** Whether the module (class or name) was started and has the sub, or the class instance has it. */
    public static boolean SubExists(BA ba, Object target, String sub) {
        if (isInstance(target)) {
            BA cba = target instanceof B4AClass.ImplB4AClass ? ((B4AClass.ImplB4AClass) target).ba : null;
            return cba != null && cba.subExists(sub);
        }
        Class<?> cls = target instanceof Class ? (Class<?>) target : ba.getModuleClass(String.valueOf(target));
        if (cls == null)
            return false;
        BA tba = processBAOf(cls);
        return tba != null && tba.subExists(sub);
    }

    public static Object CallSubNew(BA ba, Object target, String sub) {
        return callSubNow(ba, target, sub);
    }

    public static Object CallSubNew2(BA ba, Object target, String sub, Object arg) {
        return callSubNow(ba, target, sub, arg);
    }

    /**
     * Calls the sub now and returns its result. Nothing is called (null) on a module that is not running: a paused
     * activity other than the caller's own, a service that is not created, a module never started.
     */
    private static Object callSubNow(BA ba, Object target, String sub, Object... args) {
        Object sender = BA.senderHolder.get();
        if (isInstance(target))
            return callInstance(target, sub, sender, args);
        Class<?> cls = moduleClass(ba, target);
        BA tba = processBAOf(cls);
        if (tba == null)
            return null;
        if (Activity.class.isAssignableFrom(cls) && tba.isActivityPaused() && tba != ownModule(ba))
            return null;
        if (Service.class.isAssignableFrom(cls) && tba.service == null)
            return null;
        return tba.raiseEvent2(sender, true, sub, false, args);
    }

    private static Object callInstance(Object target, String sub, Object sender, Object[] args) {
        if (target instanceof B4AClass.ImplB4AClass) {
            BA cba = ((B4AClass.ImplB4AClass) target).ba;
            return cba == null ? null : cba.raiseEvent2(sender, true, sub, false, args);
        }
        try {
            Object r = ((BA.SubDelegator) target).callSub(sub.toUpperCase(BA.cul), sender, args);
            return r == BA.SubDelegator.SubNotFound ? null : r;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void CallSubDelayed(BA ba, Object target, String sub) {
        callSubDelayed(ba, target, sub);
    }

    public static void CallSubDelayed2(BA ba, Object target, String sub, Object arg) {
        callSubDelayed(ba, target, sub, arg);
    }

    public static void CallSubDelayed3(BA ba, Object target, String sub, Object arg1, Object arg2) {
        callSubDelayed(ba, target, sub, arg1, arg2);
    }

    /**
     * Calls the sub after the current event. An activity module that is not running or is paused is started and
     * the call waits for its resume; a paused instance that still lies below the caller (or is the caller's own) is
     * not started again (that would replace it by a new one): it gets the call when it comes back to the front. A
     * service module that is not created is started and the call waits for its creation (both through
     * BA.setActivityPaused(false)).
     */
    private static void callSubDelayed(BA ba, final Object target, final String sub, final Object... args) {
        if (isInstance(target)) {
            BA.handler.post(new Runnable() {
                @Override
                public void run() {
                    callInstance(target, sub, null, args);
                }
            });
            return;
        }
        final Class<?> cls = moduleClass(ba, target);
        Runnable call = new Runnable() {
            @Override
            public void run() {
                BA tba = processBAOf(cls);
                // an activity that is paused when the call runs (below another screen) gets it on its resume
                if (tba != null && Activity.class.isAssignableFrom(cls) && tba.isActivityPaused())
                    BA.addDelayedCall(cls.getName(), this);
                else if (tba != null)
                    tba.raiseEvent2(null, true, sub, false, args);
            }
        };
        BA tba = processBAOf(cls);
        if (Activity.class.isAssignableFrom(cls) && (tba == null || tba.isActivityPaused())) {
            BA.addDelayedCall(cls.getName(), call);
            if (!isWaitingBelow(tba) && tba != ownModule(ba))
                StartActivity(ba, cls);
        } else if (Service.class.isAssignableFrom(cls) && (tba == null || tba.service == null)) {
            BA.addDelayedCall(cls.getName(), call);
            StartService(ba, cls);
        } else {
            BA.handler.post(call);
        }
    }

    /** Whether the module's activity instance is paused but alive (neither finishing nor destroyed). */
    private static boolean isWaitingBelow(BA tba) {
        WeakReference<BA> ref = tba == null ? null : tba.sharedProcessBA.activityBA;
        BA a = ref == null ? null : ref.get();
        return a != null && a.activity != null && !a.activity.isFinishing() && !a.activity.isDestroyed();
    }

    /** The object that raised the current event. */
    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    /** The exception caught last (stored by BA.setLastException). */
    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(BA.getLastException());
        return e;
    }

    // ---- values

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) {
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        bw.Initialize(dir, fileName);
        return bw;
    }

    /** A new (modifiable) list holding the array's items. */
    public static anywheresoftware.b4a.objects.collections.List ArrayToList(Object[] array) {
        anywheresoftware.b4a.objects.collections.List list = new anywheresoftware.b4a.objects.collections.List();
        list.setObject(new ArrayList<Object>(Arrays.asList(array)));
        return list;
    }

    /** A decimal number such as "12", "-3.5", ".5" or "1e3". */
    public static boolean IsNumber(String text) {
        return text != null && number.matcher(text.trim()).matches();
    }

    /** NumberFormat2 with no minimum of fraction digits and grouping. */
    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
    }

    /** The number with at least minimumIntegers integer digits, between minimumFractions and maximumFractions. */
    public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions,
            int minimumFractions, boolean groupingUsed) {
        java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
        nf.setMinimumIntegerDigits(minimumIntegers);
        nf.setMaximumFractionDigits(maximumFractions);
        nf.setMinimumFractionDigits(minimumFractions);
        nf.setGroupingUsed(groupingUsed);
        nf.setRoundingMode(RoundingMode.HALF_UP);
        return nf.format(number);
    }

    public static long Round(double number) {
        return Math.round(number);
    }

    /** The number rounded (half up) to the given count of fraction digits. */
    public static double Round2(double number, int digits) {
        if (Double.isNaN(number) || Double.isInfinite(number))
            return number;
        return BigDecimal.valueOf(number).setScale(digits, RoundingMode.HALF_UP).doubleValue();
    }

    public static double Floor(double number) {
        return Math.floor(number);
    }

    public static double Abs(double number) {
        return Math.abs(number);
    }

    /** A random integer from min (inclusive) to max (exclusive). */
    public static int Rnd(int min, int max) {
        return max <= min ? min : min + random.nextInt(max - min);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static boolean Not(boolean value) {
        return !value;
    }
}
