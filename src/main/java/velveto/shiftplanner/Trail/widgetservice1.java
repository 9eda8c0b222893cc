/*
 * Runs a second home-screen widget from its own service using widgetservice1_layout, with the same
 * lifecycle as widgetservice. A nested receiver forwards broadcasts, the lifecycle methods raise
 * named events through this class's static BA runtime, and the static handlers rebuild up to four
 * day fields before calling UpdateWidget. It fills one shift per day, has no arrow navigation or
 * timer, and its _refresh redraws without resetting the date. Any destroy other than widget
 * removal schedules a restart five seconds later.
 */
package velveto.shiftplanner.Trail;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class widgetservice1 extends android.app.Service {
	/**
	 * Turns each broadcast it receives into a start of widgetservice1, wrapping the broadcast so
	 * handleStart can recover it.
	 */
	public static class widgetservice1_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {

			android.content.Intent in = new android.content.Intent(context, widgetservice1.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    /**
     * Null before onCreate and after onDestroy; the static handlers dereference it to reach main,
     * modwidget and dateutils.
     */
    static widgetservice1 mostCurrent;
	/**
	 * Separate from widgetservice's processBA, so each widget service keeps its own runtime and
	 * handler table.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    
	public static Class<?> getObject() {
		return widgetservice1.class;
	}
	@Override
	public void onCreate() {
        mostCurrent = this;
        // Guarded so the runtime and handler table are built once per process; reflection failures
        // surface as a RuntimeException.
        if (processBA == null) {
			processBA = new BA(this, null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.widgetservice1");
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            // Without this table, handleStart finds no service_start method and raiseEvent cannot
            // reach the handlers below.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        processBA.setActivityPaused(false);
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.widgetservice1", processBA, _service);
		}
        BA.LogInfo("** Service (widgetservice1) Create **");
        processBA.raiseEvent(null, "service_create");
        
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		handleStart(intent);
    }
    @Override
    public int onStartCommand(android.content.Intent intent, int flags, int startId) {
    	handleStart(intent);
        // Not sticky, so after a kill the system does not restart the service by itself.
        return android.app.Service.START_NOT_STICKY;
    }

    /**
     * Chooses the call form from the handler's signature: with a parameter it passes an
     * IntentWrapper, unwrapped from the receiver's extra when present; otherwise it raises
     * service_start with no arguments.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (widgetservice1) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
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
		return null;
	}

	
	@Override
	public void onDestroy() {
        BA.LogInfo("** Service (widgetservice1) Destroy **");
		// The destroy handler runs before processBA.service and mostCurrent are cleared.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
        processBA.setActivityPaused(true);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Remote views built from widgetservice1_layout; setters reach the screen only when UpdateWidget
 * is called.
 */
public static anywheresoftware.b4a.objects.RemoteViewsWrapper _rv = null;
public static anywheresoftware.b4a.objects.collections.List _lstfields = null;
public velveto.shiftplanner.Trail.main _main = null;
public velveto.shiftplanner.Trail.global _global = null;
public velveto.shiftplanner.Trail.widgetservice _widgetservice = null;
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
public velveto.shiftplanner.Trail.svcwecker _svcwecker = null;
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
 * Background image asset name, set by settime and loaded by formatfield for each field.
 */
public static String _pathpic = "";
/**
 * Set when the host disables the widget, which stops _service_destroy from scheduling a restart.
 */
public static boolean _widgetremoved = false;
/**
 * Opens the main activity when the widget's panel (panel1, the whole widget) is tapped.
 */
public static String  _panel1_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
return "";
}
/**
 * Fills one field's date, weekday, shift and time labels plus its image, each named by appending
 * the ID, e.g. ID 4 gives lblDatum4 and img4. Only the first shift is written here, with no
 * a-suffixed labels.
 */
public static String  _formatfield(velveto.shiftplanner.Trail.modwidget._struwidgetfield _wf) throws Exception{
int _weekdaycol = 0;
int _datecolor = 0;
String _id = "";
_weekdaycol = mostCurrent._modwidget._color.Liste_Schriftfarbe;
_id = _wf.ID;
_datecolor = (int) (_wf.FarbeDatum);
_rv.SetText(processBA,"lblDatum"+_id,_wf.Datum);
_rv.SetTextColor(processBA,"lblDatum"+_id,_datecolor);
_rv.SetText(processBA,"lblWochentag"+_id,_wf.Wochentag);
_rv.SetTextColor(processBA,"lblWochentag"+_id,_weekdaycol);
_rv.SetText(processBA,"lblSchicht"+_id,_wf.Schicht1);
_rv.SetTextColor(processBA,"lblSchicht"+_id,(int) (_wf.FarbeSchicht1));
_rv.SetText(processBA,"lblUhrzeit"+_id,_wf.Uhrzeit1);
_rv.SetTextColor(processBA,"lblUhrzeit"+_id,_weekdaycol);
_rv.SetImage(processBA,"img"+_id,anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_pathpic).getObject());
return "";
}
public static String  _process_globals() throws Exception{
_pathpic = "";
_rv = new anywheresoftware.b4a.objects.RemoteViewsWrapper();
_lstfields = new anywheresoftware.b4a.objects.collections.List();
_lstfields.Initialize();
return "";
}
/**
 * Redraws from the date already held in modwidget; in this service only service_create sets it to
 * today.
 */
public static String  _refresh() throws Exception{
_settime();
_rv.UpdateWidget(processBA);
return "";
}
/**
 * Setting the flag before StopService lets the destroy that follows skip the scheduled restart.
 */
public static String  _rv_disabled() throws Exception{
_widgetremoved = true;
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
return "";
}
public static String  _rv_requestupdate() throws Exception{
_settime();
_rv.UpdateWidget(processBA);
return "";
}
/**
 * Uses event prefix rv, so the host's update and disable intents reach _rv_requestupdate and
 * _rv_disabled.
 */
public static String  _service_create() throws Exception{
_widgetremoved = false;
mostCurrent._modwidget._actdate = mostCurrent._dateutils._getthisdate(processBA);
_rv = anywheresoftware.b4a.objects.RemoteViewsWrapper.createRemoteViews(processBA,R.layout.widgetservice1_layout,"widget2x2","rv");
return "";
}
public static String  _service_destroy() throws Exception{
// restart the service five seconds after it was destroyed, unless the widget was removed
if (!_widgetremoved) anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,"",anywheresoftware.b4a.keywords.Common.DateTime.getNow()+5000,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * The remote views decide whether the intent is a widget event and raise the matching handler; the
 * result is not used.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
if (_rv.HandleWidgetEvents(processBA,_startingintent.getObject())){}
return "";
}
/**
 * Runs the same capped loop as widgetservice: at most four entries, with IDs counted from 1. If
 * fewer days come back, the remaining fields keep their previous content, and an empty list draws
 * nothing.
 */
public static String  _settime() throws Exception{
BA.IterableList _lstry = new anywheresoftware.b4a.objects.collections.List();
velveto.shiftplanner.Trail.modwidget._struwidgetfield _mwidgetfield = null;
int _cc = 0;
int _ll = 0;
_lstry = mostCurrent._modwidget._getnextdays(processBA);
_mwidgetfield = new velveto.shiftplanner.Trail.modwidget._struwidgetfield();
_pathpic = mostCurrent._modwidget._texture_bg_menu_banner;
// fields are numbered from 1; the layout holds four of them
_cc = (int) (1);
{
final int step = 1;
final int limit = (int) (_lstry.getSize()-1);
_ll = (int) (0) ;
for (;_ll <= limit ;_ll = _ll + step ) {
_mwidgetfield = (velveto.shiftplanner.Trail.modwidget._struwidgetfield)(_lstry.Get(_ll));
// Tags the entry with its field number before it is formatted.
_mwidgetfield.ID = BA.NumberToString(_cc);
_formatfield(_mwidgetfield);
_cc = (int) (_cc+1);
if (_cc==5) { 
if (true) break;};
 }
};
return "";
}
}
