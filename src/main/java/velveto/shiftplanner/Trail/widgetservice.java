/*
 * Drives a home-screen widget from an Android service. A nested receiver forwards broadcasts into
 * the service, and the lifecycle methods raise named events through the static BA runtime to the
 * handlers below. service_create builds the remote views, and service_start passes each intent to
 * them for dispatch. The update, click and refresh handlers rebuild up to four day fields through
 * settime and formatfield, then push them with UpdateWidget. Handlers reach helper modules through
 * mostCurrent, so they need onCreate to have run and onDestroy not yet to have cleared it.
 */
package velveto.shiftplanner.Trail;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class widgetservice extends android.app.Service {
	/**
	 * Receives broadcasts meant for the widget and turns each one into a start of the service, so
	 * all widget traffic reaches handleStart by one path.
	 */
	public static class widgetservice_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {

			// The explicit intent targets this service class, and the original broadcast rides
			// along as the b4a_internal_intent extra. A null broadcast still starts the service,
			// just without the extra.
			android.content.Intent in = new android.content.Intent(context, widgetservice.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; the static handlers dereference it to reach main,
     * modwidget and dateutils, so calling them while it is null throws a NullPointerException.
     */
    static widgetservice mostCurrent;
	/**
	 * Process-wide runtime object, created on the first onCreate and kept by later service
	 * instances because it is static; it holds the name-to-method table used to raise events.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    
	public static Class<?> getObject() {
		return widgetservice.class;
	}
	@Override
	public void onCreate() {
        mostCurrent = this;
        // Only the first creation in the process builds the runtime and loads the handler table; a
        // service recreated after a destroy reuses both.
        if (processBA == null) {
			processBA = new BA(this, null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.widgetservice");
            try {
                // Calls initializeProcessGlobals on the class named main in the app package by
                // reflection; any failure, such as a missing class or method, is rethrown
                // unchecked and aborts creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            // Indexes this class's methods by name into htSubs, which raiseEvent and handleStart
            // look up, e.g. under the key service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        processBA.setActivityPaused(false);
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.widgetservice", processBA, _service);
		}
        BA.LogInfo("** Service (widgetservice) Create **");
        // Raised last, after processBA.service is set, so _service_create runs with the runtime
        // bound to this instance.
        processBA.raiseEvent(null, "service_create");
        
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		handleStart(intent);
    }
    @Override
    public int onStartCommand(android.content.Intent intent, int flags, int startId) {
    	handleStart(intent);
        // The system is told not to recreate the service after killing it; restarting is left to
        // the schedule set up in _service_destroy.
        return android.app.Service.START_NOT_STICKY;
    }

    /**
     * Shared by the legacy onStart and by onStartCommand. A handler that takes a parameter gets an
     * IntentWrapper, which stays uninitialised when the intent is null; if no service_start
     * handler was loaded, the start is only logged.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (widgetservice) Start **");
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
		// Binding is not supported; the service can only be started.
		return null;
	}

	
	@Override
	public void onDestroy() {
        BA.LogInfo("** Service (widgetservice) Destroy **");
		// The destroy event is raised before the runtime drops its service reference, so
		// _service_destroy can still use processBA to schedule a restart.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
        processBA.setActivityPaused(true);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Asset file name of the background image drawn into every field's img view; settime sets it
 * before formatfield reads it.
 */
public static String _pathpic = "";
/**
 * Set once the widget host reports the widget disabled, which stops _service_destroy from
 * scheduling a restart; service_create resets it to false.
 */
public static boolean _widgetremoved = false;
/**
 * Remote views of the widget, replaced in service_create; every setter below reaches the screen
 * only when UpdateWidget is called.
 */
public static anywheresoftware.b4a.objects.RemoteViewsWrapper _rv = null;
public static anywheresoftware.b4a.objects.collections.List _lstfields = null;
/**
 * Named myTime, so its ticks reach _mytime_tick; the arrow click handlers initialise it on first
 * use.
 */
public static anywheresoftware.b4a.objects.Timer _mytime = null;
public velveto.shiftplanner.Trail.main _main = null;
public velveto.shiftplanner.Trail.global _global = null;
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
 * Opens the main activity when the widget's panel (panel1, the whole widget) is tapped.
 */
public static String  _panel1_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
return "";
}
/**
 * Writes one day into the layout by building view names from the field ID, e.g. ID 3 fills
 * lblDatum3, lblWochentag3, lblSchicht3, lblUhrzeit3, their a-suffixed twins and img3. Weekday and
 * time labels share the list text colour, while the date and each shift take their own colours
 * from the field.
 */
public static String  _formatfield(velveto.shiftplanner.Trail.modwidget._struwidgetfield _wf) throws Exception{
int _weekdaycol = 0;
int _datecolor = 0;
String _id = "";
_weekdaycol = mostCurrent._modwidget._color.Liste_Schriftfarbe;
_datecolor = (int) (_wf.FarbeDatum);
_id = _wf.ID;
_rv.SetText(processBA,"lblDatum"+_id,_wf.Datum);
_rv.SetTextColor(processBA,"lblDatum"+_id,_datecolor);
_rv.SetText(processBA,"lblWochentag"+_id,_wf.Wochentag);
_rv.SetTextColor(processBA,"lblWochentag"+_id,_weekdaycol);
_rv.SetText(processBA,"lblSchicht"+_id,_wf.Schicht1);
_rv.SetTextColor(processBA,"lblSchicht"+_id,(int) (_wf.FarbeSchicht1));
_rv.SetText(processBA,"lblUhrzeit"+_id,_wf.Uhrzeit1);
_rv.SetTextColor(processBA,"lblUhrzeit"+_id,_weekdaycol);
// second shift of the day uses the labels with the "a" suffix
_rv.SetText(processBA,"lblSchicht"+_id+"a",_wf.Schicht2);
_rv.SetTextColor(processBA,"lblSchicht"+_id+"a",(int) (_wf.FarbeSchicht2));
_rv.SetText(processBA,"lblUhrzeit"+_id+"a",_wf.Uhrzeit2);
_rv.SetTextColor(processBA,"lblUhrzeit"+_id+"a",_weekdaycol);
// The background bitmap is loaded from assets again on every call, once per field.
_rv.SetImage(processBA,"img"+_id,anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_pathpic).getObject());
return "";
}
/**
 * Fires 200 ms after an arrow tap and then disables itself, so it runs once per tap; UpdateWidget
 * is needed because the image change alone is not pushed to the home screen.
 */
public static String  _mytime_tick() throws Exception{
// restore the arrow images after the click highlight
_rv.SetImage(processBA,"imgDown",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modwidget._texture_arrow_down).getObject());
_rv.SetImage(processBA,"imgUp",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modwidget._texture_arrow_up).getObject());
_mytime.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_rv.UpdateWidget(processBA);
return "";
}
/**
 * Shows the pressed arrow, starts the timer that reverts it, calls modwidget's _nextday before
 * settime so the redraw reflects the new position, and pushes everything in one UpdateWidget.
 */
public static String  _pandown_click() throws Exception{
_rv.SetImage(processBA,"imgDown",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modwidget._texture_arrow_down_clicked).getObject());
// The timer is initialised only on the first tap; later taps just enable it again.
if (_mytime.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_mytime.Initialize(processBA,"myTime",(long) (200));};
_mytime.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._modwidget._nextday(processBA);
_settime();
_rv.UpdateWidget(processBA);
return "";
}
/**
 * Mirror of _pandown_click for the up arrow, calling _previousday instead of _nextday.
 */
public static String  _panup_click() throws Exception{
_rv.SetImage(processBA,"imgUp",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modwidget._texture_arrow_up_clicked).getObject());
if (_mytime.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_mytime.Initialize(processBA,"myTime",(long) (200));};
_mytime.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._modwidget._previousday(processBA);
_settime();
_rv.UpdateWidget(processBA);
return "";
}
/**
 * Resets the static state: _rv gets an empty wrapper until service_create replaces it, and _mytime
 * is created but left uninitialised for the click handlers.
 */
public static String  _process_globals() throws Exception{
_pathpic = "";
_rv = new anywheresoftware.b4a.objects.RemoteViewsWrapper();
_lstfields = new anywheresoftware.b4a.objects.collections.List();
_lstfields.Initialize();
_mytime = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Unlike _rv_requestupdate, this first resets the displayed date to today, so any arrow navigation
 * is discarded.
 */
public static String  _refresh() throws Exception{
mostCurrent._modwidget._actdate = mostCurrent._dateutils._getthisdate(processBA);
_settime();
_rv.UpdateWidget(processBA);
return "";
}
/**
 * The flag is set before stopping, so the destroy that follows does not schedule a restart.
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
 * Each creation clears the removed flag and starts at today's date; the event prefix rv ties the
 * views to the rv_ handlers in this class.
 */
public static String  _service_create() throws Exception{
_widgetremoved = false;
mostCurrent._modwidget._actdate = mostCurrent._dateutils._getthisdate(processBA);
_rv = anywheresoftware.b4a.objects.RemoteViewsWrapper.createRemoteViews(processBA,R.layout.widgetservice_layout,"widget5x2ohne","rv");
return "";
}
public static String  _service_destroy() throws Exception{
// restart the service five seconds after it was destroyed, unless the widget was removed
if (!_widgetremoved) anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,"",anywheresoftware.b4a.keywords.Common.DateTime.getNow()+5000,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Hands every start intent to the remote views, which raise the rv_ and click handlers above when
 * the intent belongs to this widget; the boolean result is ignored.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
if (_rv.HandleWidgetEvents(processBA,_startingintent.getObject())){}
return "";
}
/**
 * Fetches the upcoming days from modwidget and formats them in order, at most four. With six days,
 * entries 0 to 3 get IDs 1 to 4, then _cc reaches 5 and the loop stops. With two days, only fields
 * 1 and 2 are rewritten and fields 3 and 4 keep their earlier text; an empty list gives limit -1
 * and draws nothing.
 */
public static String  _settime() throws Exception{
BA.IterableList _lstry = new anywheresoftware.b4a.objects.collections.List();
velveto.shiftplanner.Trail.modwidget._struwidgetfield _mwidgetfield = null;
int _cc = 0;
int _ll = 0;
_lstry = mostCurrent._modwidget._getnextdays(processBA);
_pathpic = mostCurrent._modwidget._texture_bg_menu_banner;
// fields are numbered from 1; the layout holds four of them
_cc = (int) (1);
{
final int step = 1;
final int limit = (int) (_lstry.getSize()-1);
_ll = (int) (0) ;
for (;_ll <= limit ;_ll = _ll + step ) {
_mwidgetfield = (velveto.shiftplanner.Trail.modwidget._struwidgetfield)(_lstry.Get(_ll));
// The ID is written onto the list entry itself, so formatfield can build the view names from it.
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
