// Stand-in for the runtime core object BA (B4A runtime), written for this project from its callers; not the original.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * The runtime object of one module or class instance. A module (activity, service) has a process BA whose htSubs
 * holds its static subs; an activity also gets an activity BA per instance, which shares the process BA's subs and
 * pause state. A class instance has its own BA whose subs are the instance's methods.
 * Subs are found by name: the method "_name" is the sub "name" (lower case).
 */
public class BA {
    public static Application applicationContext;
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static Locale cul = Locale.US;
    /** The object that raised the event being handled (Common.Sender). */
    public static ThreadLocal<Object> senderHolder = new ThreadLocal<>();

    /** The activity, the service or the application. */
    public final Context context;
    /** Set for activity BAs only. */
    public Activity activity;
    public Service service;
    /** The activity's root layout, or null. */
    public final BALayout vg;
    /** For an activity BA: its module's process BA; for a class BA: the process BA of the module it belongs to. */
    public BA processBA;
    public SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;
    public final String className;

    private final String packageName;
    /** The class instance for a class BA, else null. */
    private final SubDelegator target;
    /** The BA a class instance was initialized with. */
    private final BA parent;
    /** A module's subs run only while it is not paused, unless the event is allowed during a pause. */
    private boolean paused = true;

    private static Exception lastException;
    /** CallSubDelayed calls waiting for a module (by class name) to be resumed or created. */
    private static final HashMap<String, ArrayList<Runnable>> delayedCalls = new HashMap<>();
    private static final HashMap<Integer, IOnActivityResult> resultCallbacks = new HashMap<>();
    private static int nextRequestCode = 1;

    /** Activity, process or service BA. */
    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        this.context = context;
        if (context != null && context.getApplicationContext() instanceof Application)
            applicationContext = (Application) context.getApplicationContext();
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.service = context instanceof Service ? (Service) context : null;
        this.vg = vg;
        this.processBA = processBA;
        this.sharedProcessBA = processBA != null ? processBA.sharedProcessBA : new SharedProcessBA();
        this.htSubs = processBA != null ? processBA.htSubs : null;
        this.packageName = packageName;
        this.className = className;
        this.target = null;
        this.parent = null;
    }

    /** Class instance BA. htSubs is null for the first instance, which then calls loadHtSubs. */
    public BA(BA parent, SubDelegator target, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.vg = null;
        this.processBA = parent.processBA != null ? parent.processBA : parent;
        this.sharedProcessBA = parent.sharedProcessBA;
        this.htSubs = htSubs;
        this.packageName = parent.packageName;
        this.className = className;
        this.target = target;
        this.parent = parent;
    }

    /** Per-module state shared by the process BA and the activity BAs of an activity module. */
    public static class SharedProcessBA {
        /** The BA of the module's current activity instance, or null while none is set up. */
        public WeakReference<BA> activityBA;
    }

    /** A class instance: answers subs that are called by name. */
    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** A list that can be walked by index. */
    public interface IterableList {
        int getSize();

        Object Get(int index);
    }

    /** Receives the result of startActivityForResult. */
    public interface IOnActivityResult {
        void ResultArrived(int resultCode, Intent data);
    }

    /** The BA whose activity is the current activity of this module (or of the class's module); may be null. */
    public BA getActivityBA() {
        if (target != null)
            return parent.getActivityBA();
        if (activity != null)
            return this;
        WeakReference<BA> ref = sharedProcessBA.activityBA;
        return ref == null ? null : ref.get();
    }

    /** Activity BAs delegate subs and pause state to their process BA. */
    private BA moduleBA() {
        return target == null && processBA != null ? processBA : this;
    }

    /** Maps every method whose name starts with "_" to its sub name (lower case, without "_"). */
    public void loadHtSubs(Class<?> cls) {
        HashMap<String, Method> map = new HashMap<>();
        for (Method m : cls.getDeclaredMethods()) {
            String name = m.getName();
            if (!name.startsWith("_"))
                continue;
            if (target == null && !Modifier.isStatic(m.getModifiers()))
                continue;
            m.setAccessible(true);
            map.put(name.substring(1).toLowerCase(cul), m);
        }
        htSubs = map;
    }

    public Boolean subExists(String event) {
        BA m = moduleBA();
        return m.htSubs != null && m.htSubs.containsKey(event.toLowerCase(cul));
    }

    public boolean isActivityPaused() {
        if (target != null)
            return parent.isActivityPaused();
        return moduleBA().paused;
    }

    /** Sets the module's pause state; on resume (or service creation) the CallSubDelayed calls queued for it run. */
    public void setActivityPaused(boolean value) {
        BA m = moduleBA();
        m.paused = value;
        if (!value) {
            ArrayList<Runnable> calls = delayedCalls.remove(m.className);
            if (calls != null) {
                // Posted, so they run after the resume / service_create that follows this call.
                for (Runnable r : calls)
                    handler.post(r);
            }
        }
    }

    /** Queues a call until the module named className is resumed or created (used by Common.CallSubDelayed). */
    public static void addDelayedCall(String className, Runnable call) {
        ArrayList<Runnable> calls = delayedCalls.get(className);
        if (calls == null) {
            calls = new ArrayList<>();
            delayedCalls.put(className, calls);
        }
        calls.add(call);
    }

    /** The module class of this program with the given name (case-insensitive), or null if there is none. */
    public Class<?> getModuleClass(String name) {
        try {
            return Class.forName(packageName + "." + name.toLowerCase(cul));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Calls the sub named event (case-insensitive) with sender as Sender. A missing sub is no error (null), unless
     * throwErrorIfMissing. While the module is paused only events allowed during a pause run.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing,
            Object... params) {
        BA m = moduleBA();
        if (m != this)
            return m.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissing, params);
        if (!allowDuringPause && isActivityPaused()) {
            LogInfo("ignoring event: " + event + " (paused)");
            return null;
        }
        String key = event.toLowerCase(cul);
        Method sub = htSubs == null ? null : htSubs.get(key);
        Object previousSender = senderHolder.get();
        senderHolder.set(sender);
        try {
            if (sub != null)
                return sub.invoke(target, convertArgs(sub, params));
            if (target != null) {
                Object r = target.callSub(key.toUpperCase(cul), sender, params);
                if (r != SubDelegator.SubNotFound)
                    return r;
            }
            if (throwErrorIfMissing)
                throw new RuntimeException("Sub " + key + " was not found (" + className + ").");
            return null;
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (Exception e) {
            throw rethrow(e);
        } finally {
            senderHolder.set(previousSender);
        }
    }

    private RuntimeException rethrow(Throwable t) {
        if (t instanceof Error)
            throw (Error) t;
        setLastException((Exception) t);
        return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
    }

    /** Fits the given values to the sub's parameters: missing ones get defaults, numbers and texts are converted. */
    private static Object[] convertArgs(Method sub, Object[] params) {
        Class<?>[] types = sub.getParameterTypes();
        Object[] out = new Object[types.length];
        for (int i = 0; i < types.length; i++)
            out[i] = convert(params != null && i < params.length ? params[i] : null, types[i]);
        return out;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object v, Class<?> t) {
        if (t.isPrimitive()) {
            if (t == boolean.class)
                return v == null ? Boolean.FALSE : v instanceof Boolean ? v : ObjectToBoolean(v);
            if (t == char.class) {
                if (v instanceof Character)
                    return v;
                if (v instanceof String && ((String) v).length() > 0)
                    return ((String) v).charAt(0);
                return (char) (v == null ? 0 : (int) ObjectToNumber(v));
            }
            Number n = v == null ? Integer.valueOf(0) : v instanceof Number ? (Number) v : ObjectToNumber(v);
            if (t == int.class)
                return n.intValue();
            if (t == long.class)
                return n.longValue();
            if (t == double.class)
                return n.doubleValue();
            if (t == float.class)
                return n.floatValue();
            if (t == short.class)
                return n.shortValue();
            return n.byteValue();
        }
        if (v == null || t.isInstance(v))
            return v;
        if (t == String.class)
            return ObjectToString(v);
        if (t == CharSequence.class)
            return ObjectToCharSequence(v);
        if (v instanceof AbsObjectWrapper && t.isInstance(((AbsObjectWrapper<?>) v).getObjectOrNull()))
            return ((AbsObjectWrapper<?>) v).getObjectOrNull();
        if (ObjectWrapper.class.isAssignableFrom(t)) {
            try {
                ObjectWrapper w = (ObjectWrapper) t.getDeclaredConstructor().newInstance();
                w.setObject(v);
                return w;
            } catch (ReflectiveOperationException e) {
                // no usable constructor: leave the value as it is
            }
        }
        return v;
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    /** The exception stored last by any BA (Common.LastException). */
    public static Exception getLastException() {
        return lastException;
    }

    /** Starts an activity whose result goes to cb (through the module's onActivityResult). */
    public void startActivityForResult(IOnActivityResult cb, Intent intent) {
        BA aba = getActivityBA();
        Activity a = aba != null ? aba.activity : context instanceof Activity ? (Activity) context : null;
        if (a == null)
            throw new RuntimeException("No activity to start an activity for a result from.");
        int code = nextRequestCode;
        nextRequestCode = nextRequestCode % 0xffff + 1;
        resultCallbacks.put(code, cb);
        a.startActivityForResult(intent, code);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IOnActivityResult cb = resultCallbacks.remove(requestCode);
        if (cb != null)
            cb.ResultArrived(resultCode, data);
    }

    /** The designer's shell mode never runs here. */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String text) {
        Log.i("B4A", text);
    }

    /** Compares a sub name given to callSub with a name in upper case. */
    public static boolean fastSubCompare(String s1, String s2) {
        return s1 == s2 || (s1 != null && s1.equalsIgnoreCase(s2));
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    /** The index of the first case equal to value (numbers by value), or -1. */
    public static int switchObjectToInt(Object value, Object... cases) {
        for (int i = 0; i < cases.length; i++) {
            if (same(value, cases[i]))
                return i;
        }
        return -1;
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            Number x = (Number) a, y = (Number) b;
            if (x.doubleValue() == y.doubleValue())
                return true;
            return (x instanceof Float || y instanceof Float) && x.floatValue() == y.floatValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    /** A struct as "[field1=value1, field2=value2]" over its public instance fields. */
    public static String TypeToString(Object o, boolean isClass) {
        StringBuilder sb = new StringBuilder("[");
        boolean first = true;
        for (Field f : o.getClass().getDeclaredFields()) {
            int mod = f.getModifiers();
            if (!Modifier.isPublic(mod) || Modifier.isStatic(mod))
                continue;
            Object v;
            try {
                v = f.get(o);
            } catch (IllegalAccessException e) {
                continue;
            }
            if (!first)
                sb.append(", ");
            first = false;
            sb.append(f.getName()).append('=');
            if (v instanceof Double || v instanceof Float)
                sb.append(NumberToString(((Number) v).doubleValue()));
            else
                sb.append(v);
        }
        return sb.append(']').toString();
    }

    public static String NumberToString(int value) {
        return Integer.toString(value);
    }

    public static String NumberToString(long value) {
        return Long.toString(value);
    }

    /** Integral values without ".0", others in Java's short form, never in exponent notation. */
    public static String NumberToString(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value))
            return Double.toString(value);
        if (value == Math.rint(value))
            return Math.abs(value) < 1e15 ? Long.toString((long) value) : new BigDecimal(value).toPlainString();
        return plain(Double.toString(value));
    }

    public static String NumberToString(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value))
            return Float.toString(value);
        if (value == Math.rint(value))
            return Math.abs(value) < 1e15 ? Long.toString((long) value) : new BigDecimal(value).toPlainString();
        return plain(Float.toString(value));
    }

    private static String plain(String s) {
        return s.indexOf('E') >= 0 ? new BigDecimal(s).stripTrailingZeros().toPlainString() : s;
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean)
            return (Boolean) o;
        return Boolean.parseBoolean(String.valueOf(o));
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Character)
            return (Character) o;
        return Double.parseDouble(String.valueOf(o));
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).longValue();
        String s = String.valueOf(o).trim();
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return (long) Double.parseDouble(s);
        }
    }
}
