/*
 * Runs a background service that, on each start, either stops itself, reopens the alarm screen for
 * a snooze, or asks clsalarm whether an alarm is due and opens wscreenwecker if so. Starts arrive
 * directly or through the nested broadcast receiver. Both start callbacks route into handleStart,
 * which finds the service_start sub by reflection and raises it. onCreate must run first: it
 * builds the shared processBA once per process, loads the sub table and raises service_create. The
 * static flags below are shared across the process, and _process_globals resets them.
 */
package velveto.shiftplanner.Trail;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Alarm service. Each start checks for a due alarm and opens the alarm screen for it.
 */
public class svcwecker extends android.app.Service {
	/**
	 * Turns any broadcast into a start of svcwecker and carries the received intent under the
	 * b4a_internal_intent key, so that handleStart can pass the original intent to service_start
	 * instead of this forwarding one.
	 */
	public static class svcwecker_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {

			android.content.Intent in = new android.content.Intent(context, svcwecker.class);
			// With a null broadcast intent no extra is added, and handleStart then wraps the
			// forwarding intent itself.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    /**
     * Set only while an instance exists, between onCreate and onDestroy; the static subs reach the
     * module fields through it, so they need a created service.
     */
    static svcwecker mostCurrent;
	/**
	 * Static, so it outlives a destroyed instance and is built only on the first create in a
	 * process.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    
	public static Class<?> getObject() {
		return svcwecker.class;
	}
	@Override
	public void onCreate() {
        mostCurrent = this;
        // Later re-creations in the same process skip this block and reuse the existing processBA
        // and its sub table.
        if (processBA == null) {
			processBA = new BA(this, null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.svcwecker");
            try {
                // Calls main.initializeProcessGlobals by name; any failure here is rethrown
                // unchecked and aborts the service's creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            // Fills htSubs, which handleStart and every raiseEvent look subs up in, so this must
            // come before any event is raised.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // A fresh helper on every create, because it wraps this particular instance rather than
        // the process.
        _service = new ServiceHelper(this);
        processBA.service = this;
        processBA.setActivityPaused(false);
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.svcwecker", processBA, _service);
		}
        BA.LogInfo("** Service (svcwecker) Create **");
        // Raised last, after processBA.service points at this instance.
        processBA.raiseEvent(null, "service_create");
        
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Older platform entry point; it and onStartCommand share handleStart, so a start behaves
		// the same through either.
		handleStart(intent);
    }
    @Override
    public int onStartCommand(android.content.Intent intent, int flags, int startId) {
    	handleStart(intent);
        // The system will not recreate the service after killing it. The next start is the one that
        // clsalarm or wscreenwecker schedule with StartServiceAt.
        return android.app.Service.START_NOT_STICKY;
    }

    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (svcwecker) Start **");
    	// If the sub is missing, the start is only logged and nothing else happens.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The sub's parameter count decides the call; _service_start below takes one, so the
    		// wrapper path is the one used.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
    			// With a null intent the wrapper stays uninitialized but is still passed on.
    			if (intent != null) {
    				// intents forwarded by the receiver carry the original one as an extra
    				if (intent.hasExtra("b4a_internal_intent"))
    					iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
    				else
    					iw.setObject(intent);
    			}
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means clients cannot bind; the service is used only through starts.
		return null;
	}

	
	@Override
	public void onDestroy() {
        BA.LogInfo("** Service (svcwecker) Destroy **");
		// The destroy event is raised before the references are cleared, so the sub still runs
		// against this instance.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
        processBA.setActivityPaused(true);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Set by wscreenwecker (and cleared by the snooze button of the month screen). A start while it
 * is set shows the alarm named _snoozealarmtitle again.
 */
public static boolean _issnooze = false;
public static String _snoozealarmtitle = "";
/**
 * Name of the alarm that clsalarm._getnextalarmtime found last; wscreenwecker shows it.
 */
public static String _lastalarmname = "";
/**
 * Set by clsalarm when the alarm must stay off. Every later start then stops the service without
 * a check, so no further start is scheduled.
 */
public static boolean _dont_restart = false;
/**
 * Module references for this service; of these, the subs below read only _global and
 * _wscreenwecker, through mostCurrent.
 */
public velveto.shiftplanner.Trail.main _main = null;
public velveto.shiftplanner.Trail.global _global = null;
public velveto.shiftplanner.Trail.widgetservice _widgetservice = null;
public velveto.shiftplanner.Trail.widgetservice1 _widgetservice1 = null;
public velveto.shiftplanner.Trail.omain _omain = null;
public velveto.shiftplanner.Trail.oupdatelog _oupdatelog = null;
public velveto.shiftplanner.Trail.uusers _uusers = null;
public velveto.shiftplanner.Trail.ointerval _ointerval = null;
public velveto.shiftplanner.Trail.ocolor _ocolor = null;
public velveto.shiftplanner.Trail.mnuschichten _mnuschichten = null;
public velveto.shiftplanner.Trail.xtagesansicht _xtagesansicht = null;
public velveto.shiftplanner.Trail.oresults _oresults = null;
public velveto.shiftplanner.Trail.wweckeroverview _wweckeroverview = null;
public velveto.shiftplanner.Trail.wweckersettings _wweckersettings = null;
public velveto.shiftplanner.Trail.wweckervorlage _wweckervorlage = null;
public velveto.shiftplanner.Trail.uusersetting _uusersetting = null;
public velveto.shiftplanner.Trail.xnumberdialog _xnumberdialog = null;
public velveto.shiftplanner.Trail.owizard _owizard = null;
public velveto.shiftplanner.Trail.odayedit _odayedit = null;
public velveto.shiftplanner.Trail.odayrulesoverview _odayrulesoverview = null;
public velveto.shiftplanner.Trail.oschichtedit _oschichtedit = null;
public velveto.shiftplanner.Trail.ofinanzeinstellungen _ofinanzeinstellungen = null;
public velveto.shiftplanner.Trail.oxtrasetting _oxtrasetting = null;
public velveto.shiftplanner.Trail.oschichtzuschlag _oschichtzuschlag = null;
public velveto.shiftplanner.Trail.oxtraschichtedit _oxtraschichtedit = null;
public velveto.shiftplanner.Trail.oxtraschichtzuschlaegeubersicht _oxtraschichtzuschlaegeubersicht = null;
public velveto.shiftplanner.Trail.ospesen _ospesen = null;
public velveto.shiftplanner.Trail.ospesenvorlage _ospesenvorlage = null;
public velveto.shiftplanner.Trail.ourlaubstage _ourlaubstage = null;
public velveto.shiftplanner.Trail.ouberstunden _ouberstunden = null;
public velveto.shiftplanner.Trail.ozeitkonto _ozeitkonto = null;
public velveto.shiftplanner.Trail.ospeziellesachen _ospeziellesachen = null;
public velveto.shiftplanner.Trail.wringtoneoverview _wringtoneoverview = null;
public velveto.shiftplanner.Trail.wringtoneedit _wringtoneedit = null;
public velveto.shiftplanner.Trail.osupport _osupport = null;
public velveto.shiftplanner.Trail.xbackup _xbackup = null;
public velveto.shiftplanner.Trail.ofeiertageedit _ofeiertageedit = null;
public velveto.shiftplanner.Trail.ofeiertage _ofeiertage = null;
public velveto.shiftplanner.Trail.dateutils _dateutils = null;
public velveto.shiftplanner.Trail.oxubersicht _oxubersicht = null;
public velveto.shiftplanner.Trail.xtermin _xtermin = null;
public velveto.shiftplanner.Trail.omusicchoose _omusicchoose = null;
public velveto.shiftplanner.Trail.modwidget _modwidget = null;
public velveto.shiftplanner.Trail.mnumain _mnumain = null;
public velveto.shiftplanner.Trail.moverview _moverview = null;
public velveto.shiftplanner.Trail.wscreenwecker _wscreenwecker = null;
public velveto.shiftplanner.Trail.oxinfo _oxinfo = null;
public velveto.shiftplanner.Trail.pubersicht _pubersicht = null;
public velveto.shiftplanner.Trail.pbuchungubersicht _pbuchungubersicht = null;
public velveto.shiftplanner.Trail.xhelp _xhelp = null;
public velveto.shiftplanner.Trail.odayrulesedit _odayrulesedit = null;
public velveto.shiftplanner.Trail.tmpactivity _tmpactivity = null;
public velveto.shiftplanner.Trail.modchooseschicht _modchooseschicht = null;
public velveto.shiftplanner.Trail.osonderzahlungen _osonderzahlungen = null;
public velveto.shiftplanner.Trail.prubrikoverview _prubrikoverview = null;
public velveto.shiftplanner.Trail.prubrikedit _prubrikedit = null;
public velveto.shiftplanner.Trail.pbuchungverwalten _pbuchungverwalten = null;
public velveto.shiftplanner.Trail.pmulti _pmulti = null;
public velveto.shiftplanner.Trail.poptions _poptions = null;
public velveto.shiftplanner.Trail.okumulative _okumulative = null;
public velveto.shiftplanner.Trail.modnotizen _modnotizen = null;
public velveto.shiftplanner.Trail.uihelper _uihelper = null;
public velveto.shiftplanner.Trail.emusic _emusic = null;
/**
 * Restores the four shared flags to their start values: no snooze, empty names and restarts
 * allowed.
 */
public static String  _process_globals() throws Exception{
_issnooze = false;
_snoozealarmtitle = "";
_lastalarmname = "";
_dont_restart = false;
return "";
}
public static String  _service_create() throws Exception{
// A process that the alarm starts has no main: the globals are loaded here, with the trial flag that
// main._configapp sets for this edition, so that the trial's end is checked here too.
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
// Set before _initializeall so initialization sees it; because the whole block depends on the
// layout not being initialized, a second create in a process leaves loaded settings untouched.
mostCurrent._global._testversion = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._global._initializeall(processBA);
 };
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Shows the alarm screen for a snooze or when an alarm is due. When none is due,
 * clsalarm._isalarmnow schedules the next start itself; after an alarm the alarm screen does.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
velveto.shiftplanner.Trail.clsalarm _c = null;
// Checked before the snooze flag, so a stop request wins even while a snooze is pending.
if (_dont_restart) { 
// The empty module name stops this service itself.
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
return "";
 };
// A snooze skips clsalarm entirely, so no due check is made and no next start is scheduled from
// here.
if (_issnooze) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._wscreenwecker.getObject()));
 }else {
// A new clsalarm on each start, and it must be initialized with processBA before _isalarmnow is
// called.
_c = new velveto.shiftplanner.Trail.clsalarm();
_c._initialize(processBA);
// When no alarm is due, nothing is opened and the start ends here.
if (_c._isalarmnow()) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._wscreenwecker.getObject()));
 };
 };
return "";
}
}
