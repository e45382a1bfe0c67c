/*
 * Runs a form screen that records one ledger entry, an expense when _httputils._debitocredito is
 * DESPESA and income otherwise, and can attach a camera photo to it. The lifecycle methods create
 * a BA runtime and wait for the first layout. They then raise named events that reach the static
 * underscore subs below. Those subs post SQL text to the server through _httputils, each under a
 * job name, and _jobdonefonte branches on that name to fill spinners, validate, insert and update
 * the balance. Steps pass state through mostCurrent and the shared _httputils fields, so each step
 * expects the earlier one to have stored its value.
 */
package b4a.Contabilon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.gifdecoder.GifDecoder;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class teladebcredincluir extends Activity implements B4AActivity{
	/**
	 * The instance the static subs act on. It is set in onCreate and onResume and cleared in
	 * onPause, so code that runs between a pause and a resume sees null, and WaitForLayout and
	 * ResumeMessage check for that.
	 */
	public static teladebcredincluir mostCurrent;
	/**
	 * True once WaitForLayout has seen a nonzero width. Every onCreate resets it to false, so the
	 * polling runs again for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first afterFirstLayout of the process has finished. It decides whether
	 * onCreate builds processBA, and it is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by all instances. It is built only on the first onCreate of the process, so every
	 * later instance and every static sub works with the same one.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance that was paused without finishing. A later, non-first onCreate
     * finishes it, so only one copy of this screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    public static final boolean fullScreen = false;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The first creation in the process builds processBA, loads the sub table from this class
		// and records the display density. Later creations reuse all of that.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.Contabilon", "b4a.Contabilon.teladebcredincluir");
			processBA.loadHtSubs(this.getClass());
		    float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
		    BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (teladebcredincluir).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        // Android accepts requestFeature only before content is set, so this must stay ahead of
        // setContentView below.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        
        mostCurrent = this;
        // The link to the old activity BA is cleared until afterFirstLayout builds the new one, so
        // nothing reaches the previous instance's BA in between.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted with a 5 ms delay only when startFromActivity returns true;
        // otherwise it stays with the starter helper that received it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width. It then copies the measured height and
	 * width into the layout params and calls afterFirstLayout once; any later run returns at the
	 * first check.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
			if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance BA and activity wrapper, then raises globals, activity_create and
	 * activity_resume in that order. The order matters because _globals creates the wrappers that
	 * the layout loaded in _activity_create fills in. The method returns early if another instance
	 * has become mostCurrent while layout was pending.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.Contabilon", "b4a.Contabilon.teladebcredincluir");
		
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.Contabilon.teladebcredincluir", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        BA.LogInfo("** Activity (teladebcredincluir) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst is cleared only after activity_create has run, so that event receives true on
		// the first creation in the process.
		isFirst = false;
		// activity_create may have finished this instance or let a newer one take over; in that
		// case the resume steps are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (teladebcredincluir) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection and only on Honeycomb or later. Any
        // failure is printed and otherwise ignored.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Items are only collected here. They become real menu entries when onCreateOptionsMenu runs.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button only when an activity_actionbarhomeclick sub exists, and
	 * lets the oncreateoptionsmenu hook take over if it returns true. Otherwise it adds each
	 * collected item with its icon, its bar placement and a listener that raises the lower-cased
	 * event name plus _click. Returning false when no items were collected means no menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	} 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick. The items added in onCreateOptionsMenu
    // report clicks through their own listeners, so other selections fall through to Android.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 } 
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * activity_windowfocuschanged is raised only when that sub exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName_click with the item title as sender, and always reports the click as
	 * handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return teladebcredincluir.class;
	}
    /**
     * Caches the result of subExists, so each lookup runs once per instance; null means it has not
     * been looked up yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * The hook runs first. Then, only if activity_keypress exists, the back key on Jelly Bean MR2
	 * or later is consumed at once and handled later on a posted runnable. Other keys are handled
	 * directly and go on to Android only when the sub answers false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * runDirectly raises activity_keypress. A true or null result consumes the key. A false result
	 * for the back key finishes the activity here, and a false result for any other key lets
	 * Android handle it.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    /**
     * Same pattern as onKeyDown for activity_keyup, without the delayed path: a null or true
     * result consumes the key.
     */
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Stores the new intent, so later getIntent calls see it instead of the one that started the
	 * activity.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing before afterFirstLayout has created _activity. Otherwise it dismisses dialogs
     * and raises activity_pause with whether the activity is finishing. It then marks processBA
     * paused, clears mostCurrent, and, when not finishing, remembers this instance in previousOne.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (teladebcredincluir) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	/**
	 * previousOne is cleared whichever instance is being destroyed.
	 */
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * The first resume after creation is raised from afterFirstLayout, so here activity_resume is
     * posted only when activityBA already exists.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly. When run, it raises activity_resume only if that instance is
     * still mostCurrent, so a resume queued before another pause, or before a newer instance took
     * over, is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (teladebcredincluir) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }

	/**
	 * The result goes to processBA first. The hook then receives only the request and result
	 * codes, without the data intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, which reaches _globals and recreates the per-instance wrappers.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * Only the first permission, and whether it was granted, is passed on. An empty permissions
     * array reports "" and false. The event is raised as if it came from another thread.
     */
    @Override
	public void onRequestPermissionsResult(int requestCode,
		String[] permissions, int[] grantResults) {
		Object[] o;
		if (permissions.length > 0)
			o = new Object[] {permissions[0], grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED};
		else
			o = new Object[] {"", false};
    	processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
	}
    /**
     * Looks up the package's main class by name and calls its static initializeProcessGlobals. Any
     * failure, a missing class included, becomes a RuntimeException that stops creation.
     */
    public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
    
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Index of the GIF frame shown in _imageviewwait. _timer1_tick advances it and _load_gif resets it
 * to 0.
 */
public static int _frame = 0;
/**
 * Static timer that raises Timer1 events once _camera1_picturetaken initializes it. _load_gif and
 * _timer1_tick set its interval from each frame's GIF delay.
 */
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnfonte = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spncliente = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spncategoria = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnservico = null;
public GifDecoder _gif = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewwait = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblaguarde = null;
public b4a.Contabilon.mpermission _permission = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvtest = null;
public anywheresoftware.b4a.objects.LabelWrapper _lstservicoreceita = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webviewmenu = null;
public anywheresoftware.b4a.objects.CameraW _camera1 = null;
public static boolean _frontcamera = false;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnshow = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnpegarimagem = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnpicturesize = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglancamento1 = null;
/**
 * _parameters and _nativecam hold placeholders from _globals until _camera1_ready replaces them
 * with the camera's parameters object and the raw camera. _setdisplayorientation and
 * _commitparameters need that to have happened first.
 */
public Object _parameters = null;
/**
 * Every reflection step below sets _r.Target before calling through it, because the previous step
 * left Target pointing at something else.
 */
public Reflection _r = null;
public Object _target = null;
/**
 * Chooses the front or back camera in _setdisplayorientation. _globals sets it false, so the back
 * camera is searched.
 */
public static boolean _front = false;
public Object _nativecam = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lstconta = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lstconta1 = null;
public static String _event = "";
public anywheresoftware.b4a.objects.PanelWrapper _pnllancamento = null;
public anywheresoftware.b4a.objects.LabelWrapper _txtfonte = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lstcliente = null;
public anywheresoftware.b4a.objects.LabelWrapper _txtcliente = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lstcategoria = null;
public anywheresoftware.b4a.objects.LabelWrapper _txtcategoria = null;
public anywheresoftware.b4a.objects.LabelWrapper _txthonorario = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lstservico = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtvalor = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtdata = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtobservacao = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfonte = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtirarfoto = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnfotoinicial = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btngravarlancamento = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntirarfoto = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnvoltar = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public b4a.example.dateutils _dateutils = null;
public b4a.Contabilon.main _main = null;
public b4a.Contabilon.telamenu _telamenu = null;
public b4a.Contabilon.telalancamentos _telalancamentos = null;
public b4a.Contabilon.telapendencias _telapendencias = null;
public b4a.Contabilon.telaboletos _telaboletos = null;
public b4a.Contabilon.telaboletoinclusao _telaboletoinclusao = null;
public b4a.Contabilon.teladebitocredito _teladebitocredito = null;
public b4a.Contabilon.httputils _httputils = null;
public b4a.Contabilon.scale _scale = null;
public b4a.Contabilon.httputilsservice _httputilsservice = null;
public b4a.Contabilon.multipartpost _multipartpost = null;
public b4a.Contabilon.starter _starter = null;
public b4a.Contabilon.telaabout _telaabout = null;
public b4a.Contabilon.dbutils _dbutils = null;
public b4a.Contabilon.telawait _telawait = null;
/**
 * Builds the form every time the activity is created, whatever the value of _firsttime.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
		
		 _montateladebitocredito();
		return "";
	}
public static String  _activity_pause(boolean _userclosed) throws Exception{
		
		// frees the camera for other apps; _activity_resume opens it again while a photo is pending
		mostCurrent._camera1.Release();
		return "";
}
public static String  _activity_resume() throws Exception{
		
		// The visibility of btntirarfoto acts as the pending-photo flag. _btnfotoinicial_click and
		// _camera1_ready show it and _camera1_picturetaken hides it, so the camera is reopened
		// after a pause only while a photo can still be taken.
		if (mostCurrent._btntirarfoto.getVisible()) {
			mostCurrent._camera1.Initialize(mostCurrent.activityBA,mostCurrent._panel1.getObject(),"Camera1");
		};
		return "";
	}
/**
 * Shows the shutter controls before the camera is ready and opens the camera on _panel1. The
 * Camera1 event name routes the ready and picture callbacks to _camera1_ready and
 * _camera1_picturetaken. An exception while opening is only logged.
 */
public static String  _btnfotoinicial_click() throws Exception{
		
		mostCurrent._btntirarfoto.setVisible(true);
		mostCurrent._imgtirarfoto.setVisible(true);
		mostCurrent._btnfotoinicial.setVisible(false);
		try {
			mostCurrent._panel1.setVisible(true);
			mostCurrent._panel1.setEnabled(true);
			mostCurrent._camera1.Initialize(mostCurrent.activityBA,mostCurrent._panel1.getObject(),"Camera1");
		} catch (Exception e) {
            processBA.setLastException(e); 
			anywheresoftware.b4a.keywords.Common.Log("erro imgLancamento1_Click");
		}
		return "";
	}
/**
 * First step of saving. It asks the server whether the entry's period is locked. The answer
 * arrives in _jobdonefonte under JobValidarLancamento, which calls _gravarlancamento only when no
 * lock row comes back. Slashes and dashes are removed before _formatadatabd, so either separator
 * can be typed.
 */
public static String  _btngravarlancamento_click() throws Exception{
		String _stringdata = "";
		String _stringmesano = "";
		String _querybloq = "";
		
		_stringdata = mostCurrent._httputils._formatadatabd(mostCurrent.activityBA,mostCurrent._txtdata.getText().replace("/","").replace("-",""));
		_stringmesano = mostCurrent._httputils._mid(mostCurrent.activityBA,_stringdata,(int) (1),(int) (6));
		// Only the first six characters of the formatted date are compared with LabDataBloqueio. A
		// shorter result, such as one from an unusable date, stops here with a toast and nothing
		// is posted.
		if (_stringmesano.length()==6) {
			_querybloq = " SELECT * FROM LancamentoBloqueio WHERE UsuId = '"+mostCurrent._httputils._usucodigo+"' AND '"+_stringmesano.replace("'","''")+"' <= LabDataBloqueio";
			mostCurrent._httputils._stringvalidacao = _querybloq;
			anywheresoftware.b4a.keywords.Common.Log(mostCurrent._httputils._stringvalidacao);
			// No callback fields are set here. The request relies on the values left in _httputils
			// by the last carrega sub, which name this activity and JobDoneFonte.
			mostCurrent._httputils._poststring(mostCurrent.activityBA,"JobValidarLancamento",mostCurrent._httputils._serverurl,_querybloq);
		}
		else {
			anywheresoftware.b4a.keywords.Common.Log("AVISO: Data inválida!");
			anywheresoftware.b4a.keywords.Common.ToastMessageShow("AVISO: Data inválida!",anywheresoftware.b4a.keywords.Common.False);
		};
		return "";
	}
/**
 * The picture bytes arrive later, in _camera1_picturetaken.
 */
public static String  _btntirarfoto_click() throws Exception{
		
		mostCurrent._camera1.TakePicture();
		return "";
	}
public static String  _btnvoltar_click() throws Exception{
		
		mostCurrent._activity.Finish();
		return "";
	}
public static String  _camera1_picturetaken(byte[] _data) throws Exception{
		String _nome = "";
		String _tmp = "";
		IntentWrapper _ii = null;
		anywheresoftware.b4a.phone.Phone _p = null;
		
		mostCurrent._btntirarfoto.setEnabled(true);
		// The interval of 0 is replaced by the first frame's delay inside _load_gif before the
		// timer is enabled.
		_timer1.Initialize(processBA,"Timer1",(long) (0));
		mostCurrent._imageviewwait.setVisible(anywheresoftware.b4a.keywords.Common.True);
		mostCurrent._lblaguarde.setVisible(anywheresoftware.b4a.keywords.Common.True);
		_load_gif();
		// the name is built but the picture is always saved as www.jpg
		if ((mostCurrent._httputils._debitocredito).equals("DESPESA")) {
			_nome = mostCurrent._httputils._getdata(mostCurrent.activityBA)+"-"+mostCurrent._httputils._gethora(mostCurrent.activityBA).replace(":","")+".jpg";
		}
		else {
			_nome = mostCurrent._httputils._getdata(mostCurrent.activityBA)+"-"+mostCurrent._httputils._gethora(mostCurrent.activityBA).replace(":","")+".jpg";
		};
		_tmp = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal();
		_savepicturetofile(_data,_tmp,"www.jpg");
		_ii = new IntentWrapper();
		_p = new anywheresoftware.b4a.phone.Phone();
		_ii.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_tmp,"www.jpg"));
		_p.SendBroadcastIntent((android.content.Intent)(_ii.getObject()));
		mostCurrent._btntirarfoto.setVisible(anywheresoftware.b4a.keywords.Common.False);
		mostCurrent._imgtirarfoto.setVisible(anywheresoftware.b4a.keywords.Common.False);
		mostCurrent._httputils._postfile(mostCurrent.activityBA,"JobImagem",mostCurrent._httputils._serverimage,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"www.jpg");
		return "";
	}
/**
 * On success, reaches the raw camera through the wrapper's camera field and keeps its parameters.
 * Orientation, picture size and JPEG settings are then applied through _setdisplayorientation
 * before preview and autofocus start. On failure only a toast appears, and the controls keep the
 * state that _btnfotoinicial_click gave them.
 */
public static String  _camera1_ready(boolean _success) throws Exception{
		
		if (_success==anywheresoftware.b4a.keywords.Common.True) {
			mostCurrent._r.Target = mostCurrent._camera1;
			// the raw android.hardware.Camera behind the wrapper
			mostCurrent._nativecam = mostCurrent._r.GetField("camera");
			mostCurrent._r.Target = mostCurrent._nativecam;
			mostCurrent._parameters = mostCurrent._r.RunMethod("getParameters");
			_setdisplayorientation();
			mostCurrent._camera1.StartPreview();
			mostCurrent._camera1.AutoFocus();
			mostCurrent._imgtirarfoto.setVisible(anywheresoftware.b4a.keywords.Common.True);
			mostCurrent._btntirarfoto.setVisible(anywheresoftware.b4a.keywords.Common.True);
			mostCurrent._btnfotoinicial.setVisible(anywheresoftware.b4a.keywords.Common.False);
		}else {
			anywheresoftware.b4a.keywords.Common.ToastMessageShow("Cannot open camera.",anywheresoftware.b4a.keywords.Common.True);
		};
		return "";
	}
/**
 * Requests the user's categories of the current type, CatTipo 1 for DESPESA and 2 otherwise,
 * without descriptions starting with TRANSFE, sorted by description. _jobdonefonte fills
 * spncategoria with them under JobCategoria. This runs after the client list has loaded.
 */
public static String  _carregacategoria() throws Exception{
		String _query = "";
		
		// Every carrega sub sets these two fields before posting, and later posts that don't set
		// them reuse the last values.
		mostCurrent._httputils._callbackactivity = "TelaDebCredIncluir";
		mostCurrent._httputils._callbackjobdonesub = "JobDoneFonte";
		_query = "SELECT * FROM Categoria "+" WHERE UsuId="+mostCurrent._httputils._usucodigo;
		if (mostCurrent._httputils._debitocredito.equals("DESPESA")) {
			_query = _query+" and CatTipo = 1";
		}
		else {
			_query = _query+" and CatTipo = 2";
		};
		_query = _query+" AND UPPER(CatDescricao) NOT LIKE 'TRANSFE%'";
		_query = _query+" ORDER BY CatTipo, CatDescricao ";
		anywheresoftware.b4a.keywords.Common.Log(_query);
		mostCurrent._httputils._poststring(mostCurrent.activityBA,"JobCategoria",mostCurrent._httputils._serverurl,_query);
		return "";
	}
/**
 * Requests the user's clients ordered by full name. Choosing a source triggers it, and its
 * JobCliente answer in turn starts _carregacategoria.
 */
public static String  _carregacliente() throws Exception{
		String _query = "";
		
		mostCurrent._httputils._callbackactivity = "TelaDebCredIncluir";
		mostCurrent._httputils._callbackjobdonesub = "JobDoneFonte";
		_query = "SELECT * FROM Cliente "+" WHERE UsuId="+mostCurrent._httputils._usucodigo;
		_query = _query+" ORDER BY CliNomeCompleto ";
		anywheresoftware.b4a.keywords.Common.Log(_query);
		mostCurrent._httputils._poststring(mostCurrent.activityBA,"JobCliente",mostCurrent._httputils._serverurl,_query);
		return "";
	}
/**
 * First request of the chain, made while the form is built: the user's accounts ordered by
 * ContaId, answered as JobFonte.
 */
public static String  _carregafonte() throws Exception{
		String _query = "";
		
		mostCurrent._httputils._callbackactivity = "TelaDebCredIncluir";
		mostCurrent._httputils._callbackjobdonesub = "JobDoneFonte";
		_query = "SELECT * FROM Conta "+" WHERE UsuId="+mostCurrent._httputils._usucodigo;
		_query = _query+" ORDER BY ContaId ";
		anywheresoftware.b4a.keywords.Common.Log(_query);
		mostCurrent._httputils._poststring(mostCurrent.activityBA,"JobFonte",mostCurrent._httputils._serverurl,_query);
		return "";
	}
/**
 * Uses the SERVICO table for DESPESA and HONORARIO otherwise, matching the Ser and Hon columns
 * that _jobdonefonte reads under JobHonorario. The CatId filter is added only once a category has
 * been chosen. ORDER BY 2 sorts on the second column of whichever table was picked.
 */
public static String  _carregahonorario() throws Exception{
		String _query = "";
		
		mostCurrent._httputils._callbackactivity = "TelaDebCredIncluir";
		mostCurrent._httputils._callbackjobdonesub = "JobDoneFonte";
		_query = (mostCurrent._httputils._debitocredito.equals("DESPESA")?"SELECT * FROM SERVICO ":"SELECT * FROM HONORARIO ");
		_query = _query+" WHERE UsuId="+mostCurrent._httputils._usucodigo;
		if ((mostCurrent._httputils._categoriaid).equals("") == false) { 
			_query = _query+" AND CatId="+mostCurrent._httputils._categoriaid;
		};
		_query = _query+" ORDER BY 2 ";
		anywheresoftware.b4a.keywords.Common.Log(_query);
		mostCurrent._httputils._poststring(mostCurrent.activityBA,"JobHonorario",mostCurrent._httputils._serverurl,_query);
		return "";
	}
/**
 * Writes _parameters back to the raw camera. The changes that _setdisplayorientation makes to the
 * parameters object take effect only through this setParameters call.
 */
public static String  _commitparameters() throws Exception{
		
		mostCurrent._r.Target = mostCurrent._nativecam;
		// The parameter type is named explicitly, so RunMethod4 finds setParameters by that exact
		// signature.
		mostCurrent._r.RunMethod4("setParameters",new Object[]{mostCurrent._parameters},new String[]{"android.hardware.Camera$Parameters"});
		return "";
	}
/**
 * Returns the first camera whose facing matches the request, with its index and CameraInfo.
 * getCameraInfo refills the same CameraInfo object for each index, which is why the loop returns
 * as soon as one matches. With no match, or with zero cameras (the limit is then -1 and the loop
 * never runs), Id is -1 and CameraInfo stays null, because the result was made with new and not
 * Initialize.
 */
public static _camerainfoandid  _findcamera(boolean _front) throws Exception{
		_camerainfoandid _res = null;
		Object _camerainfo = null;
		int _facing = 0;
		int _numberofcameras = 0;
		int _i = 0;
		
		_res = new _camerainfoandid();
		anywheresoftware.b4a.keywords.Common.Log("findCamera");
		_facing = 0;
		if (_front) { 
			_facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;}
		else {
			_facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;};
		_camerainfo = mostCurrent._r.CreateObject("android.hardware.Camera$CameraInfo");
		_numberofcameras = (int) (BA.ObjectToNumber(mostCurrent._r.RunStaticMethod("android.hardware.Camera","getNumberOfCameras",(Object[]) (anywheresoftware.b4a.keywords.Common.Null),(String[]) (anywheresoftware.b4a.keywords.Common.Null))));
		anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(mostCurrent._r.Target));
		anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_numberofcameras));
		{
			final int step15 = 1;
			final int limit15 = (int) (_numberofcameras-1);
			for (_i = (int) (0) ; (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int)(0 + _i + step15)) ) {
				mostCurrent._r.RunStaticMethod("android.hardware.Camera","getCameraInfo",new Object[]{(Object)(_i),_camerainfo},new String[]{"java.lang.int","android.hardware.Camera$CameraInfo"});
				mostCurrent._r.Target = _camerainfo;
				anywheresoftware.b4a.keywords.Common.Log("facing: "+BA.ObjectToString(mostCurrent._r.GetField("facing"))+", "+BA.NumberToString(_facing));
				// facing comes back boxed, and equals compares it by value with the boxed _facing.
				// For example, a back camera at index 0 returns Id 0 on the first pass.
				if ((mostCurrent._r.GetField("facing")).equals((Object)(_facing))) {
					_res.CameraInfo = mostCurrent._r.Target;
					_res.Id = _i;
					return _res;
				};
			}
		}
;
		_res.Id = (int) (-1);
		return _res;
	}
/**
 * Tries three places for 1.gif in turn: the asset URL, the assets folder, then the external root.
 * Each failure is recorded as the last exception, and only the final failure is logged. If all
 * three fail, _load_gif carries on with whatever _gif holds.
 */
public static String  _giftoload() throws Exception{
		
		try {
			mostCurrent._gif.Load("file:///android_asset/","1.gif");
			
		} catch (Exception e5) {
			processBA.setLastException(e5); 
			try {
				mostCurrent._gif.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"1.gif");
				
			} catch (Exception e9) {
				processBA.setLastException(e9); 
				try {
					mostCurrent._gif.Load(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"1.gif");
					
				} catch (Exception e13) {
					processBA.setLastException(e13); 
					anywheresoftware.b4a.keywords.Common.Log("erro gifToLoad");
				}
			}
		}
		return "";
	}
/**
 * Runs on each activity creation through the globals event and creates fresh, empty wrappers for
 * every view and helper. The layouts loaded in _montateladebitocredito then fill them in. The
 * static flags _front and _frontcamera are reset to false here as well.
 */
public static String  _globals() throws Exception{
		mostCurrent._spnfonte = new anywheresoftware.b4a.objects.SpinnerWrapper();
		mostCurrent._spncliente = new anywheresoftware.b4a.objects.SpinnerWrapper();
		mostCurrent._spncategoria = new anywheresoftware.b4a.objects.SpinnerWrapper();
		mostCurrent._spnservico = new anywheresoftware.b4a.objects.SpinnerWrapper();
		mostCurrent._gif = new GifDecoder();
		mostCurrent._imageviewwait = new anywheresoftware.b4a.objects.ImageViewWrapper();
		mostCurrent._lblaguarde = new anywheresoftware.b4a.objects.LabelWrapper();
		mostCurrent._permission = new b4a.Contabilon.mpermission();
		mostCurrent._scvtest = new anywheresoftware.b4a.objects.ScrollViewWrapper();
		mostCurrent._lstservicoreceita = new anywheresoftware.b4a.objects.LabelWrapper();
		mostCurrent._gif = new GifDecoder();
		mostCurrent._imageviewwait = new anywheresoftware.b4a.objects.ImageViewWrapper();
		mostCurrent._lblaguarde = new anywheresoftware.b4a.objects.LabelWrapper();
		_timer1 = new anywheresoftware.b4a.objects.Timer();
		mostCurrent._webviewmenu = new anywheresoftware.b4a.objects.WebViewWrapper();
		mostCurrent._camera1 = new anywheresoftware.b4a.objects.CameraW();
		mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
		mostCurrent._btnshow = new anywheresoftware.b4a.objects.ButtonWrapper();
		mostCurrent._btnpegarimagem = new anywheresoftware.b4a.objects.ButtonWrapper();
		_frontcamera = anywheresoftware.b4a.keywords.Common.False;
		mostCurrent._btnpicturesize = new anywheresoftware.b4a.objects.ButtonWrapper();
		mostCurrent._seekbar1 = new anywheresoftware.b4a.objects.SeekBarWrapper();
		mostCurrent._imglancamento1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
		mostCurrent._parameters = new Object();
		mostCurrent._r = new Reflection();
		mostCurrent._target = new Object();
		mostCurrent._nativecam = new Object();
		_front = false;
		mostCurrent._lstconta = new anywheresoftware.b4a.objects.ListViewWrapper();
		mostCurrent._lstconta1 = new anywheresoftware.b4a.objects.ListViewWrapper();
		_event = "";
		_front = anywheresoftware.b4a.keywords.Common.False;
		mostCurrent._pnllancamento = new anywheresoftware.b4a.objects.PanelWrapper();
		mostCurrent._txtfonte = new anywheresoftware.b4a.objects.LabelWrapper();
		mostCurrent._lstcliente = new anywheresoftware.b4a.objects.ListViewWrapper();
		mostCurrent._txtcliente = new anywheresoftware.b4a.objects.LabelWrapper();
		mostCurrent._lstcategoria = new anywheresoftware.b4a.objects.ListViewWrapper();
		mostCurrent._txtcategoria = new anywheresoftware.b4a.objects.LabelWrapper();
		mostCurrent._txthonorario = new anywheresoftware.b4a.objects.LabelWrapper();
		mostCurrent._lstservico = new anywheresoftware.b4a.objects.ListViewWrapper();
		mostCurrent._txtvalor = new anywheresoftware.b4a.objects.EditTextWrapper();
		mostCurrent._txtdata = new anywheresoftware.b4a.objects.EditTextWrapper();
		mostCurrent._txtobservacao = new anywheresoftware.b4a.objects.EditTextWrapper();
		mostCurrent._lblfonte = new anywheresoftware.b4a.objects.LabelWrapper();
		mostCurrent._imgtirarfoto = new anywheresoftware.b4a.objects.ImageViewWrapper();
		mostCurrent._btnfotoinicial = new anywheresoftware.b4a.objects.ImageViewWrapper();
		mostCurrent._btngravarlancamento = new anywheresoftware.b4a.objects.ButtonWrapper();
		mostCurrent._btntirarfoto = new anywheresoftware.b4a.objects.ButtonWrapper();
		mostCurrent._btnvoltar = new anywheresoftware.b4a.objects.ButtonWrapper();
		return "";
	}
/**
 * Runs only from the JobValidarLancamento answer. It checks, in order, that a source and a
 * category are chosen, that the amount is not empty or one of the listed zero spellings, and that
 * a date is given. After turning the amount's comma into a dot, it also needs an 8-character
 * formatted date, a number that BigDecimal accepts and a non-empty note. The first failed check
 * shows one toast and nothing is posted.
 */
public static String  _gravarlancamento() throws Exception{
		String _stringdata = "";
		String _valor = "";
		String _observacao = "";
		String _qry = "";
		String _cliidcomplemento = "";
		String _serviidcomplemento = "";
		
		if ((mostCurrent._httputils._fonte).equals("")) {
			anywheresoftware.b4a.keywords.Common.Log("AVISO: Fonte não selecionada!");
			anywheresoftware.b4a.keywords.Common.ToastMessageShow("AVISO: Fonte não selecionada!",anywheresoftware.b4a.keywords.Common.False);
		}
		else if ((mostCurrent._httputils._categoriaid).equals("")) {
			anywheresoftware.b4a.keywords.Common.Log("AVISO: Categoria não selecionada!");
			anywheresoftware.b4a.keywords.Common.ToastMessageShow("AVISO: Categoria não selecionada!",anywheresoftware.b4a.keywords.Common.False);
		}
		else if ((mostCurrent._txtvalor.getText().equals("") || mostCurrent._txtvalor.getText().equals("0,00") || mostCurrent._txtvalor.getText().equals("0") || mostCurrent._txtvalor.getText().equals("0.00") || mostCurrent._txtvalor.getText().equals("0.0"))) {
			anywheresoftware.b4a.keywords.Common.Log("AVISO: Valor não informado!");
			anywheresoftware.b4a.keywords.Common.ToastMessageShow("AVISO: Valor não informado!",anywheresoftware.b4a.keywords.Common.False);
		}
		else if ((mostCurrent._txtdata.getText().equals(""))) {
			anywheresoftware.b4a.keywords.Common.Log("AVISO: Data não informada!");
			anywheresoftware.b4a.keywords.Common.ToastMessageShow("AVISO: Data não informada!",anywheresoftware.b4a.keywords.Common.False);
		}
		else {
			// Example: "12,50" becomes "12.50" and passes. "1.234,50" becomes "1.234.50", which
			// BigDecimal rejects, so "Valor inválido" is shown.
			_valor = mostCurrent._txtvalor.getText().replace(",",".");
			_stringdata = mostCurrent._httputils._formatadatabd(mostCurrent.activityBA,mostCurrent._txtdata.getText().replace("/","").replace("-",""));
			if (_stringdata.length()!=8) {
				anywheresoftware.b4a.keywords.Common.Log("AVISO: Data inválida!");
				anywheresoftware.b4a.keywords.Common.ToastMessageShow("AVISO: Data inválida!",anywheresoftware.b4a.keywords.Common.False);
			}
			else if (!_valornumerico(_valor)) {
				anywheresoftware.b4a.keywords.Common.Log("AVISO: Valor inválido!");
				anywheresoftware.b4a.keywords.Common.ToastMessageShow("AVISO: Valor inválido!",anywheresoftware.b4a.keywords.Common.False);
			}
			else if ((mostCurrent._txtobservacao.getText().equals(""))) {
				anywheresoftware.b4a.keywords.Common.Log("AVISO: Observação não informada!");
				anywheresoftware.b4a.keywords.Common.ToastMessageShow("AVISO: Observação não informada!",anywheresoftware.b4a.keywords.Common.False);
			}
			else {
				_stringdata = _stringdata.replace("'","''");
				// An empty client or service id becomes the SQL NULL literal, which leaves both
				// optional.
				_cliidcomplemento = mostCurrent._httputils._cliid;
				if ((_cliidcomplemento).equals("")) {
					_cliidcomplemento = "NULL";
				};
				_serviidcomplemento = mostCurrent._httputils._servicoid;
				if ((_serviidcomplemento).equals("")) {
					_serviidcomplemento = "NULL";
				};
				// apostrophes doubled so the texts stay inside their SQL literals
				_observacao = mostCurrent._txtobservacao.getText().replace("'","''");
				_qry = "";
				// Four insert forms. LanTipo 1, for DESPESA, stores _servicoid in SerId with HonId
				// NULL; LanTipo 2 stores it in HonId with SerId NULL. When an uploaded image name
				// exists, it goes into LanImgVirtural and LanPendencia is set to 'S'.
				if ((mostCurrent._httputils._imagemregistro).equals("")) {
					if ((mostCurrent._httputils._debitocredito).equals("DESPESA")) {
						_qry = "INSERT INTO dbo.Lancamento (LanDescricao, ContaId, CatId, LanValor, LanData, UsuId, LanTipo, HonId, SerId, CliId, LanImagem, LanImgVirtural) "+" SELECT '"+_observacao+"', "+mostCurrent._httputils._fonte+","+mostCurrent._httputils._categoriaid+","+_valor+",'"+_stringdata+"', "+mostCurrent._httputils._usucodigo+", 1, NULL, "+_serviidcomplemento+", "+_cliidcomplemento+", null, null";
					}
					else {
						_qry = "INSERT INTO dbo.Lancamento (LanDescricao, ContaId, CatId, LanValor, LanData, UsuId, LanTipo, HonId, SerId, CliId, LanImagem, LanImgVirtural) "+" SELECT '"+_observacao+"', "+mostCurrent._httputils._fonte+","+mostCurrent._httputils._categoriaid+","+_valor+",'"+_stringdata+"', "+mostCurrent._httputils._usucodigo+", 2, "+_serviidcomplemento+", NULL, "+_cliidcomplemento+", null , null";
					};
				}
				else {
					if ((mostCurrent._httputils._debitocredito).equals("DESPESA")) {
						_qry = "INSERT INTO dbo.Lancamento (LanDescricao, ContaId, CatId, LanValor, LanData, UsuId, LanTipo, HonId, SerId, CliId, LanImagem, LanImgVirtural, LanPendencia) "+" SELECT '"+_observacao+"', "+mostCurrent._httputils._fonte+","+mostCurrent._httputils._categoriaid+","+_valor+",'"+_stringdata+"', "+mostCurrent._httputils._usucodigo+", 1, NULL, "+_serviidcomplemento+", "+_cliidcomplemento+", null, '"+mostCurrent._httputils._imagemregistro.replace("'","''")+"', 'S'";
					}
					else {
						_qry = "INSERT INTO dbo.Lancamento (LanDescricao, ContaId, CatId, LanValor, LanData, UsuId, LanTipo, HonId, SerId, CliId, LanImagem, LanImgVirtural, LanPendencia) "+" SELECT '"+_observacao+"', "+mostCurrent._httputils._fonte+","+mostCurrent._httputils._categoriaid+","+_valor+",'"+_stringdata+"', "+mostCurrent._httputils._usucodigo+", 2, "+_serviidcomplemento+", NULL, "+_cliidcomplemento+", null ,'"+mostCurrent._httputils._imagemregistro.replace("'","''")+"', 'S'";
					};
				};
				anywheresoftware.b4a.keywords.Common.Log(_qry);
				// The balance update is only prepared here and kept in _stringsaldo; it is posted
				// from the JobGravar answer. Example: a DESPESA of 12.50 on ContaId 3 gives UPDATE
				// Conta SET ContaSaldo=ContaSaldo - 12.50 WHERE ContaId=3 AND UsuId= followed by
				// the user code.
				if (mostCurrent._httputils._debitocredito.equals("DESPESA")) {
					mostCurrent._httputils._stringsaldo = "UPDATE Conta SET ContaSaldo=ContaSaldo - "+_valor+" WHERE ContaId="+mostCurrent._httputils._fonte;
				}
				else {
					mostCurrent._httputils._stringsaldo = "UPDATE Conta SET ContaSaldo=ContaSaldo + "+_valor+" WHERE ContaId="+mostCurrent._httputils._fonte;
				};
				mostCurrent._httputils._stringsaldo = mostCurrent._httputils._stringsaldo+" AND UsuId="+mostCurrent._httputils._usucodigo;
				anywheresoftware.b4a.keywords.Common.Log(mostCurrent._httputils._stringsaldo);
				mostCurrent._httputils._poststring(mostCurrent.activityBA,"JobGravar",mostCurrent._httputils._serverurl,_qry);
			};
		};
		return "";
	}
/**
 * Accepts any text BigDecimal can parse, such as "12.50", "-3" or "1E3". Text containing a comma
 * or a space makes it return false.
 */
private static boolean _valornumerico(String _valor) {
		try {
			new java.math.BigDecimal(_valor);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
/**
 * One completion handler for every job this screen starts. Loading runs JobFonte, then JobCliente
 * once a source is chosen, then JobCategoria, then JobHonorario once a category is chosen. Saving
 * runs JobValidarLancamento, JobGravar and JobGravarSaldo in turn, and JobImagem stands apart.
 * Each branch sets _httputils._complete to whether its request succeeded.
 */
public static String  _jobdonefonte(String _jobname) throws Exception{
		anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
		anywheresoftware.b4a.objects.collections.List _value = null;
		anywheresoftware.b4a.objects.collections.Map _row = null;
		String _qry = "";
		String _valor = "";
		String _errormessage = "";
		String _descricao = "";
		String _idhonorario = "";
		String _idcategoria = "";
		String _idcliente = "";
		String _idcontareceita = "";
		String _contanro2 = "";
		int _i = 0;
		int _ii = 0;
		
		// The animation and the wait label are stopped for every job, including jobs that never
		// started them.
		_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
		mostCurrent._imageviewwait.setVisible(anywheresoftware.b4a.keywords.Common.False);
		mostCurrent._lblaguarde.setVisible(anywheresoftware.b4a.keywords.Common.False);
		if (_jobname.equals("JobImagem")) {
			if (mostCurrent._httputils._issuccess(mostCurrent.activityBA,mostCurrent._httputils._serverimage)) {
				_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
				_qry = mostCurrent._httputils._getstring(mostCurrent.activityBA,mostCurrent._httputils._serverimage);
				_parser.Initialize(_qry);
				_qry = mostCurrent._httputils._trim(mostCurrent.activityBA,_qry);
				anywheresoftware.b4a.keywords.Common.Log(_qry);
				anywheresoftware.b4a.keywords.Common.ToastMessageShow("Foto enviada ao servidor com sucesso!",anywheresoftware.b4a.keywords.Common.False);
				mostCurrent._httputils._imagemregistro = "";
				// A blank answer leaves _imagemregistro empty, so the entry is then saved without
				// an image.
				if ((_qry).equals("") == false) {
					mostCurrent._httputils._imagemregistro = _qry;
				};
				mostCurrent._httputils._complete = anywheresoftware.b4a.keywords.Common.True;
			}
			else {
				anywheresoftware.b4a.keywords.Common.Log("ERRO:"+mostCurrent._httputils._erromensagem);
				anywheresoftware.b4a.keywords.Common.ToastMessageShow("ERRO:"+mostCurrent._httputils._erromensagem,anywheresoftware.b4a.keywords.Common.False);
				mostCurrent._httputils._complete = anywheresoftware.b4a.keywords.Common.False;
			};
		};
		if (_jobname.equals("JobValidarLancamento")) {
			// Only whether rows come back matters here; each row is wrapped but none of its fields
			// is read.
			if (mostCurrent._httputils._issuccess(mostCurrent.activityBA,mostCurrent._httputils._serverurl)) {
				_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
				_qry = mostCurrent._httputils._getstring(mostCurrent.activityBA,mostCurrent._httputils._serverurl);
				_parser.Initialize(_qry);
				_value = _parser.NextArray();
				_valor = "";
				// any returned row means the period is locked
				{
					final int step24 = 1;
					final int limit24 = (int) (_value.getSize()-1);
					_i = (int) (0) ;
					for (;(step24 > 0 && _i <= limit24) || (step24 < 0 && _i >= limit24) ;_i = ((int)(0 + _i + step24))  ) {
						_row = new anywheresoftware.b4a.objects.collections.Map();
						_row.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_value.Get(_i)));
						_valor = "1";
					}
				};
				if (anywheresoftware.b4a.keywords.Common.Not(_errormessage.equals(""))) {
					anywheresoftware.b4a.keywords.Common.Log("ERRO:"+_errormessage);
					anywheresoftware.b4a.keywords.Common.ToastMessageShow("ERRO:"+_errormessage,anywheresoftware.b4a.keywords.Common.False);
				}
				else {
					// The lock message ends the save and nothing is posted.
					if (_valor.equals("1")) {
						anywheresoftware.b4a.keywords.Common.Log("ESTA TRAVADO PARA GRAVAÇÃO");
						anywheresoftware.b4a.keywords.Common.Msgbox("Data do lançamento não permitida pois o período esta travado!","Aviso",mostCurrent.activityBA);
					}
					else {
						_gravarlancamento();
						anywheresoftware.b4a.keywords.Common.Log("NÃO ESTA TRAVADO PARA GRAVAÇÃO");
					};
				};
				mostCurrent._httputils._complete = anywheresoftware.b4a.keywords.Common.True;
			}
			else {
				anywheresoftware.b4a.keywords.Common.Log("ERRO:"+mostCurrent._httputils._erromensagem);
				anywheresoftware.b4a.keywords.Common.ToastMessageShow("ERRO:"+mostCurrent._httputils._erromensagem,anywheresoftware.b4a.keywords.Common.False);
				mostCurrent._httputils._complete = anywheresoftware.b4a.keywords.Common.False;
			};
		};
		if (_jobname.equals("JobGravarSaldo")) {
			// If this update fails, the insert from JobGravar has already been stored; only the
			// balance step is reported as failed, and the screen stays open.
			if (mostCurrent._httputils._issuccess(mostCurrent.activityBA,mostCurrent._httputils._serverurl)) {
				_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
				_qry = mostCurrent._httputils._getstring(mostCurrent.activityBA,mostCurrent._httputils._serverurl);
				_parser.Initialize(_qry);
				anywheresoftware.b4a.keywords.Common.Log("Gravado com sucesso");
				anywheresoftware.b4a.keywords.Common.Msgbox("Gravado com sucesso","Aviso",mostCurrent.activityBA);
				mostCurrent._httputils._complete = anywheresoftware.b4a.keywords.Common.True;
				// The screen closes only after both the insert and the balance update have
				// succeeded.
				mostCurrent._activity.Finish();
			}
			else {
				anywheresoftware.b4a.keywords.Common.Log("ERRO:"+mostCurrent._httputils._erromensagem);
				anywheresoftware.b4a.keywords.Common.Msgbox("ERRO:"+mostCurrent._httputils._erromensagem,"Aviso",mostCurrent.activityBA);
				mostCurrent._httputils._complete = anywheresoftware.b4a.keywords.Common.False;
			};
		};
		if (_jobname.equals("JobGravar")) {
			if (mostCurrent._httputils._issuccess(mostCurrent.activityBA,mostCurrent._httputils._serverurl)) {
				_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
				_qry = mostCurrent._httputils._getstring(mostCurrent.activityBA,mostCurrent._httputils._serverurl);
				_parser.Initialize(_qry);
				mostCurrent._httputils._complete = anywheresoftware.b4a.keywords.Common.True;
				// the account balance is updated only after the entry was saved
				if ((mostCurrent._httputils._stringsaldo).equals("") == false) {
					mostCurrent._httputils._poststring(mostCurrent.activityBA,"JobGravarSaldo",mostCurrent._httputils._serverurl,mostCurrent._httputils._stringsaldo);
				};
			}
			else {
				anywheresoftware.b4a.keywords.Common.Log("ERRO:"+mostCurrent._httputils._erromensagem);
				anywheresoftware.b4a.keywords.Common.Msgbox("ERRO:"+mostCurrent._httputils._erromensagem,"Aviso",mostCurrent.activityBA);
				mostCurrent._httputils._complete = anywheresoftware.b4a.keywords.Common.False;
			};
		};
		if (_jobname.equals("JobHonorario")) {
			_errormessage = "";
			if (mostCurrent._httputils._issuccess(mostCurrent.activityBA,mostCurrent._httputils._serverurl)) {
				_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
				_qry = mostCurrent._httputils._getstring(mostCurrent.activityBA,mostCurrent._httputils._serverurl);
				_parser.Initialize(_qry);
				mostCurrent._spnservico.Clear();
				_value = _parser.NextArray();
				// The first entry is a placeholder, SELECIONE when rows exist and SEM DETALHES
				// when there are none, and _spnservico_itemclick ignores both.
				if (_value.getSize()>0) {
					mostCurrent._spnservico.Add("SELECIONE");
				}
				else {
					mostCurrent._spnservico.Add("SEM DETALHES");
				};
				{
					final int step60 = 1;
					final int limit60 = (int) (_value.getSize()-1);
					_ii = (int) (0) ;
					for (;(step60 > 0 && _ii <= limit60) || (step60 < 0 && _ii >= limit60) ;_ii = ((int)(0 + _ii + step60)) ) {
						_row = new anywheresoftware.b4a.objects.collections.Map();
						_row.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_value.Get(_ii)));
						_descricao = (mostCurrent._httputils._debitocredito.equals("DESPESA")?BA.ObjectToString(_row.Get((Object)("SerDescricao"))):BA.ObjectToString(_row.Get((Object)("HonDescricao"))));
						_descricao = mostCurrent._httputils._trim(mostCurrent.activityBA,_descricao).toUpperCase();
						_idhonorario = (mostCurrent._httputils._debitocredito.equals("DESPESA")?BA.ObjectToString(_row.Get((Object)("SerId"))):BA.ObjectToString(_row.Get((Object)("HonId"))));
						_idhonorario = mostCurrent._httputils._trim(mostCurrent.activityBA,_idhonorario);
						// A row whose description reads as the text "null" is taken as an error
						// row carrying an ERRO column. If several appear, the last message wins
						// and the spinner is not made visible.
						if ((_descricao).equals("null")) {
							_errormessage = BA.ObjectToString(_row.Get((Object)("ERRO")));
						}
						else {
							// Items take the form "[id]-DESCRIPTION", for example "[12]-CONSULTA".
							// The itemclick subs cut the id back out of this text with _mid and
							// the fixed arguments 2 and 4.
							mostCurrent._spnservico.Add("["+_idhonorario+"]-"+_descricao);
						};
					}
				};
				if (anywheresoftware.b4a.keywords.Common.Not(_errormessage.equals(""))) {
					anywheresoftware.b4a.keywords.Common.Log("ERRO:"+_errormessage);
					anywheresoftware.b4a.keywords.Common.ToastMessageShow("ERRO:"+_errormessage,anywheresoftware.b4a.keywords.Common.False);
				}
				else {
					anywheresoftware.b4a.keywords.Common.Log("OK JobHonorario");
					mostCurrent._spnservico.setVisible(anywheresoftware.b4a.keywords.Common.True);
				};
				mostCurrent._httputils._complete = anywheresoftware.b4a.keywords.Common.True;
			}
			else {
				anywheresoftware.b4a.keywords.Common.Log("ERRO:"+mostCurrent._httputils._erromensagem);
				anywheresoftware.b4a.keywords.Common.ToastMessageShow("ERRO:"+mostCurrent._httputils._erromensagem,anywheresoftware.b4a.keywords.Common.False);
				mostCurrent._httputils._complete = anywheresoftware.b4a.keywords.Common.False;
			};
		};
		if (_jobname.equals("JobCategoria")) {
			_errormessage = "";
			if (mostCurrent._httputils._issuccess(mostCurrent.activityBA,mostCurrent._httputils._serverurl)) {
				_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
				_qry = mostCurrent._httputils._getstring(mostCurrent.activityBA,mostCurrent._httputils._serverurl);
				_parser.Initialize(_qry);
				mostCurrent._spncategoria.Clear();
				mostCurrent._spncategoria.Add("SELECIONE UMA CATEGORIA");
				_value = _parser.NextArray();
				{
					final int step106 = 1;
					final int limit106 = (int) (_value.getSize()-1);
					_ii = (int) (0) ;
					for (;(step106 > 0 && _ii <= limit106) || (step106 < 0 && _ii >= limit106) ;_ii = ((int)(0 + _ii + step106)) ) {
						_row = new anywheresoftware.b4a.objects.collections.Map();
						_row.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_value.Get(_ii)));
						_descricao = BA.ObjectToString(_row.Get((Object)("CatDescricao")));
						_descricao = mostCurrent._httputils._trim(mostCurrent.activityBA,_descricao).toUpperCase();
						_idcategoria = BA.ObjectToString(_row.Get((Object)("CatId")));
						_idcategoria = mostCurrent._httputils._trim(mostCurrent.activityBA,_idcategoria);
						if ((_descricao).equals("null")) {
							_errormessage = BA.ObjectToString(_row.Get((Object)("ERRO")));
						}
						else {
							mostCurrent._spncategoria.Add("["+_idcategoria+"]-"+_descricao);
						};
					}
				};
				if (anywheresoftware.b4a.keywords.Common.Not(_errormessage.equals(""))) {
					anywheresoftware.b4a.keywords.Common.Log("ERRO:"+_errormessage);
					anywheresoftware.b4a.keywords.Common.ToastMessageShow("ERRO:"+_errormessage,anywheresoftware.b4a.keywords.Common.False);
				}
				else {
					anywheresoftware.b4a.keywords.Common.Log("OK JobCategoria");
					mostCurrent._spncategoria.setVisible(anywheresoftware.b4a.keywords.Common.True);
				};
				mostCurrent._httputils._complete = anywheresoftware.b4a.keywords.Common.True;
			}
			else {
				anywheresoftware.b4a.keywords.Common.Log("ERRO:"+mostCurrent._httputils._erromensagem);
				anywheresoftware.b4a.keywords.Common.ToastMessageShow("ERRO:"+mostCurrent._httputils._erromensagem,anywheresoftware.b4a.keywords.Common.False);
				mostCurrent._httputils._complete = anywheresoftware.b4a.keywords.Common.False;
			};
		};
		if (_jobname.equals("JobCliente")) {
			_errormessage = "";
			if (mostCurrent._httputils._issuccess(mostCurrent.activityBA,mostCurrent._httputils._serverurl)) {
				_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
				_qry = mostCurrent._httputils._getstring(mostCurrent.activityBA,mostCurrent._httputils._serverurl);
				_parser.Initialize(_qry);
				mostCurrent._spncliente.Clear();
				// The empty first entry lets the client stay unset, and _spncliente_itemclick
				// ignores it.
				mostCurrent._spncliente.Add("");
				_value = _parser.NextArray();
				{
					final int step135 = 1;
					final int limit135 = (int) (_value.getSize()-1);
					_ii = (int) (0) ;
					for (;(step135 > 0 && _ii <= limit135) || (step135 < 0 && _ii >= limit135) ;_ii = ((int)(0 + _ii + step135)) ) {
						_row = new anywheresoftware.b4a.objects.collections.Map();
						_row.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_value.Get(_ii)));
						_descricao = BA.ObjectToString(_row.Get((Object)("CliNomeCompleto")));
						_descricao = mostCurrent._httputils._trim(mostCurrent.activityBA,_descricao).toUpperCase();
						_idcliente = BA.ObjectToString(_row.Get((Object)("CliId")));
						_idcliente = mostCurrent._httputils._trim(mostCurrent.activityBA,_idcliente);
						if ((_descricao).equals("null")) {
							_errormessage = BA.ObjectToString(_row.Get((Object)("ERRO")));
						}
						else {
							mostCurrent._spncliente.Add("["+_idcliente+"]-"+_descricao);
						};
					}
				};
				if (anywheresoftware.b4a.keywords.Common.Not(_errormessage.equals(""))) {
					anywheresoftware.b4a.keywords.Common.Log("ERRO:"+_errormessage);
					anywheresoftware.b4a.keywords.Common.ToastMessageShow("ERRO:"+_errormessage,anywheresoftware.b4a.keywords.Common.False);
				}
				else {
					anywheresoftware.b4a.keywords.Common.Log("OK JobCliente");
					mostCurrent._spncliente.setVisible(anywheresoftware.b4a.keywords.Common.True);
				};
				mostCurrent._httputils._complete = anywheresoftware.b4a.keywords.Common.True;
				// The category request starts only after a successful client load, so a failed
				// JobCliente leaves the category list unfilled.
				_carregacategoria();
			}
			else {
				anywheresoftware.b4a.keywords.Common.Log("ERRO:"+mostCurrent._httputils._erromensagem);
				anywheresoftware.b4a.keywords.Common.ToastMessageShow("ERRO:"+mostCurrent._httputils._erromensagem,anywheresoftware.b4a.keywords.Common.False);
				mostCurrent._httputils._complete = anywheresoftware.b4a.keywords.Common.False;
			};
		};
		if (_jobname.equals("JobFonte")) {
			_errormessage = "";
			if (mostCurrent._httputils._issuccess(mostCurrent.activityBA,mostCurrent._httputils._serverurl)) {
				_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
				_qry = mostCurrent._httputils._getstring(mostCurrent.activityBA,mostCurrent._httputils._serverurl);
				_parser.Initialize(_qry);
				mostCurrent._spnfonte.Clear();
				mostCurrent._spnfonte.Add("SELECIONE UMA FONTE");
				_value = _parser.NextArray();
				{
					final int step160 = 1;
					final int limit160 = (int) (_value.getSize()-1);
					_i = (int) (0) ;
					for (;(step160 > 0 && _i <= limit160) || (step160 < 0 && _i >= limit160) ;_i = ((int)(0 + _i + step160)) ) {
						_row = new anywheresoftware.b4a.objects.collections.Map();
						_row.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_value.Get(_i)));
						_descricao = BA.ObjectToString(_row.Get((Object)("ContaDescricao")));
						_descricao = mostCurrent._httputils._trim(mostCurrent.activityBA,_descricao).toUpperCase();
						_contanro2 = BA.ObjectToString(_row.Get((Object)("ContaNro2")));
						_contanro2 = mostCurrent._httputils._trim(mostCurrent.activityBA,_contanro2);
						_idcontareceita = BA.ObjectToString(_row.Get((Object)("ContaId")));
						if ((_descricao).equals("null")) {
							_errormessage = BA.ObjectToString(_row.Get((Object)("ERRO")));
						}
						else if ((_contanro2).equals("0")==false) {
							mostCurrent._spnfonte.Add("["+_idcontareceita+"]-"+_descricao+" ["+_contanro2+"]");
						}
						else {
							mostCurrent._spnfonte.Add("["+_idcontareceita+"]-"+_descricao);
						};
					}
				};
				if (anywheresoftware.b4a.keywords.Common.Not(_errormessage.equals(""))) {
					anywheresoftware.b4a.keywords.Common.Log("ERRO:"+_errormessage);
					anywheresoftware.b4a.keywords.Common.ToastMessageShow("ERRO:"+_errormessage,anywheresoftware.b4a.keywords.Common.False);
				}
				else {
					anywheresoftware.b4a.keywords.Common.Log("OK JobFonte");
					mostCurrent._spnfonte.setVisible(anywheresoftware.b4a.keywords.Common.True);
				};
				mostCurrent._httputils._complete = anywheresoftware.b4a.keywords.Common.True;
			}
			else {
				anywheresoftware.b4a.keywords.Common.Log("ERRO:"+mostCurrent._httputils._erromensagem);
				anywheresoftware.b4a.keywords.Common.ToastMessageShow("ERRO:"+mostCurrent._httputils._erromensagem,anywheresoftware.b4a.keywords.Common.False);
				mostCurrent._httputils._complete = anywheresoftware.b4a.keywords.Common.False;
			};
		};
		return "";
	}
/**
 * Restarts the waiting animation from frame 0: the first frame is drawn at once, and _timer1 then
 * advances it. Any failure, such as having no frame to draw, is logged and the timer is not
 * started.
 */
public static String  _load_gif() throws Exception{
		
		try {
			mostCurrent._gif.DisposeFrames();
			_giftoload();
			_frame = (int) (0);
			_timer1.setInterval((long) (mostCurrent._gif.Delay(_frame)));
			mostCurrent._imageviewwait.setBitmap(mostCurrent._gif.Frame(_frame));
			_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
			
		} catch (Exception e9) {
			processBA.setLastException(e9); 
			anywheresoftware.b4a.keywords.Common.Log("erro load_gif");
		}
		return "";
	}
/**
 * The list-view click handlers mirror the spinner handlers further down but have no placeholder
 * check, so any tapped text is cut for its id with _mid and the fixed arguments 2 and 4.
 */
public static String  _lstcategoria_itemclick(int _position,Object _value) throws Exception{
		
		anywheresoftware.b4a.keywords.Common.ToastMessageShow("Categoria selecionada "+BA.ObjectToString(_value),anywheresoftware.b4a.keywords.Common.False);
		mostCurrent._httputils._categoriaid = mostCurrent._httputils._mid(mostCurrent.activityBA,BA.ObjectToString(_value),(int) (2),(int) (4));
		_carregahonorario();
		return "";
	}
public static String  _lstcliente_itemclick(int _position,Object _value) throws Exception{
		
		anywheresoftware.b4a.keywords.Common.ToastMessageShow("CLIENTE SELECIONADO "+BA.ObjectToString(_value),anywheresoftware.b4a.keywords.Common.False);
		mostCurrent._httputils._cliid = mostCurrent._httputils._mid(mostCurrent.activityBA,BA.ObjectToString(_value),(int) (2),(int) (4));
		return "";
	}
/**
 * Choosing an account here reloads the client list, just as _spnfonte_itemclick does.
 */
public static String  _lstconta_itemclick(int _position,Object _value) throws Exception{
		
		anywheresoftware.b4a.keywords.Common.ToastMessageShow("Fonte selecionada "+BA.ObjectToString(_value),anywheresoftware.b4a.keywords.Common.False);
		mostCurrent._httputils._fonte = mostCurrent._httputils._mid(mostCurrent.activityBA,BA.ObjectToString(_value),(int) (2),(int) (4));
		_carregacliente();
		return "";
	}
public static String  _lstservico_itemclick(int _position,Object _value) throws Exception{
		
		anywheresoftware.b4a.keywords.Common.ToastMessageShow("Serviço selecionado "+BA.ObjectToString(_value),anywheresoftware.b4a.keywords.Common.False);
		mostCurrent._httputils._servicoid = mostCurrent._httputils._mid(mostCurrent.activityBA,BA.ObjectToString(_value),(int) (2),(int) (4));
		return "";
	}
/**
 * Loads the main layout and the panel layout into the scroll view, and sizes the scroll panel to
 * 220% of the activity height, for example 1760 px on an 800 px screen. It labels the fields for
 * expense or income and positions btnshow by screen density. It then fills in today's date, clears
 * the form and starts the lookup chain with _carregafonte.
 */
public static String  _montateladebitocredito() throws Exception{
		Reflection _reflector = null;
		
		mostCurrent._activity.LoadLayout("TelaLancamento",mostCurrent.activityBA);
		mostCurrent._scvtest.getPanel().LoadLayout("TelaLancamentoPanel",mostCurrent.activityBA);
		mostCurrent._scvtest.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (220),mostCurrent.activityBA));
		if (mostCurrent._httputils._debitocredito.equals("DESPESA")) {
			mostCurrent._lstservicoreceita.setText("Detalhe do Serviço:");
			mostCurrent._lblfonte.setText("Fonte da Despesa:");
		}
		else {
			mostCurrent._lstservicoreceita.setText("Detalhe do Honorário:");
			mostCurrent._lblfonte.setText("Fonte da Receita:");
		};
		_reflector = new Reflection();
		_reflector.Target = _reflector.GetContext(processBA);
		_reflector.Target = _reflector.RunMethod("getResources");
		_reflector.Target = _reflector.RunMethod("getDisplayMetrics");
		// Screens under 120 ydpi get btnshow at 212 dip from the left; all others get 240 dip.
		if (BA.ObjectToNumber(_reflector.GetField("ydpi"))<120) {
			mostCurrent._btnshow.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (212)));
		}
		else {
			mostCurrent._btnshow.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (240)));
		};
		mostCurrent._txtdata.setText(mostCurrent._httputils._formatadatabr(mostCurrent.activityBA,mostCurrent._httputils._getdata(mostCurrent.activityBA)));
		mostCurrent._txtvalor.setText("");
		mostCurrent._txtobservacao.setText("");
		// _imagemregistro and _stringsaldo live in _httputils rather than in this activity, so
		// values left from an earlier entry would otherwise reach the next save.
		mostCurrent._httputils._imagemregistro = "";
		mostCurrent._httputils._stringsaldo = "";
		_carregafonte();
		return "";
	}
/**
 * Opens the camera again on the preview panel. It does the same as the camera part of
 * _btnfotoinicial_click but leaves button visibility alone.
 */
public static String  _panel1_click() throws Exception{
		
		try {
			mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
			mostCurrent._panel1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
			mostCurrent._camera1.Initialize(mostCurrent.activityBA,mostCurrent._panel1.getObject(),"Camera1");
			
		} catch (Exception e6) {
			processBA.setLastException(e6); 
			anywheresoftware.b4a.keywords.Common.Log("erro imgLancamento1_Click");
		}
		return "";
	}
public static String  _process_globals() throws Exception{
		_frame = 0;
		_timer1 = new anywheresoftware.b4a.objects.Timer();
		return "";
	}
/**
 * Opens the file without append, so an existing file is replaced. The finally block closes the
 * stream even when writing fails, and the failure still reaches the caller.
 */
public static String  _savepicturetofile(byte[] _data,String _dir,String _filename) throws Exception{
		anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
		
		_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
		_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dir,_filename,anywheresoftware.b4a.keywords.Common.False);
		try {
			_out.WriteBytes(_data,(int) (0),_data.length);
		} finally {
			_out.Close();
		}
		return "";
	}
/**
 * Combines the screen rotation with the sensor orientation of the chosen camera. The result sets
 * the preview orientation on the raw camera and the JPEG rotation in _parameters. It also sets
 * JPEG quality 90, picks a picture size, then commits everything. It must run after _camera1_ready
 * has set _nativecam and _parameters.
 */
public static String  _setdisplayorientation() throws Exception{
		int _rotation = 0;
		int _displayorientation = 0;
		_camerainfoandid _cd = null;
		int _orientation = 0;
		List _l = null;
		_camerasize[] _sizes = null;
		int _w = 0;
		int _h = 0;
		int _i = 0;
		
		mostCurrent._r.Target = mostCurrent._r.GetActivity(processBA);
		mostCurrent._r.Target = mostCurrent._r.RunMethod("getWindowManager");
		mostCurrent._r.Target = mostCurrent._r.RunMethod("getDefaultDisplay");
		mostCurrent._r.Target = mostCurrent._r.RunMethod("getRotation");
		// getRotation gives 0 to 3 quarter turns, so multiplying by 90 gives degrees; for example,
		// rotation 1 gives 90.
		_rotation = (int) (BA.ObjectToNumber(mostCurrent._r.Target)*90);
		_cd = _findcamera(_front);
		mostCurrent._r.Target = _cd.CameraInfo;
		_orientation = (int) (BA.ObjectToNumber(mostCurrent._r.GetField("orientation")));
		// Example: a front sensor at 270 with the screen at 0 gives rotation (270+0)%360 = 270 and
		// display orientation (360-270)%360 = 90.
		if (_front) { 
			// front camera: the preview is mirrored
			_rotation = (int) ((_orientation+_rotation)%360);
			_displayorientation = (int) ((360-_rotation)%360);
		}else {
			// Example: a back sensor at 90 with the screen at 90 gives (90-90+360)%360 = 0 for
			// both preview and JPEG. Adding 360 keeps the result non-negative when the screen
			// angle is larger than the sensor angle.
			_rotation = (int) ((_orientation-_rotation+360)%360);
			anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_rotation));
			_displayorientation = _rotation;
		};
		mostCurrent._r.Target = mostCurrent._nativecam;
		mostCurrent._r.RunMethod2("setDisplayOrientation",BA.NumberToString(_displayorientation),"java.lang.int");
		mostCurrent._r.Target = mostCurrent._parameters;
		mostCurrent._r.RunMethod2("setRotation",BA.NumberToString(_rotation),"java.lang.int");
		mostCurrent._r.RunMethod2("setJpegQuality",BA.NumberToString(90),"java.lang.int");
		// A failure while reading or setting sizes is only logged; the rotation and quality
		// already set are still committed below.
		try {
			_l = new List();
			_l.setObject((java.util.List) (mostCurrent._r.RunMethod("getSupportedPictureSizes")));
			_sizes = new _camerasize[_l.getSize()];
			{
				int d0 = _sizes.length;
				int i0 = 0;
				for (;i0 < d0;i0++) {
					_sizes[i0] = new _camerasize();
				}
			}
			
			_w = 0;
			_h = 0;
			// the picture size ends up as the last entry read, the final two are skipped
			{
				final int step46 = 1;
				// Example: 5 supported sizes give a limit of 2, so indexes 0 to 2 are read and _w
				// and _h end up as size 2. With 2 or fewer sizes the loop never runs and
				// setPictureSize receives 0 by 0.
				final int limit46 = (int) (_l.getSize()-3);
				_i = (int) (0) ;
				for (;(step46 > 0 && _i <= limit46) || (step46 < 0 && _i >= limit46) ;_i = ((int)(0 + _i + step46))  ) {
					mostCurrent._r.Target = _l.Get(_i);
					_sizes[_i].Width = (int) (BA.ObjectToNumber(mostCurrent._r.GetField("width")));
					_w = _sizes[_i].Width;
					_sizes[_i].Height = (int) (BA.ObjectToNumber(mostCurrent._r.GetField("height")));
					_h = _sizes[_i].Height;
				}
			};
			mostCurrent._r.Target = mostCurrent._parameters;
			mostCurrent._r.RunMethod3("setPictureSize",BA.NumberToString(_w),"java.lang.int",BA.NumberToString(_h),"java.lang.int");
		} 
       catch (Exception e28) {
			processBA.setLastException(e28);
			anywheresoftware.b4a.keywords.Common.Log("erro SetDisplayOrientation setPictureSize");
		};
		_commitparameters();
		return "";
	}
/**
 * Ignores the placeholder. A real category stores its id and reloads the detail list, filtered by
 * that id.
 */
public static String  _spncategoria_itemclick(int _position,Object _value) throws Exception{
		
		if (_value.equals((Object)("SELECIONE UMA CATEGORIA"))==anywheresoftware.b4a.keywords.Common.False) { 
			anywheresoftware.b4a.keywords.Common.ToastMessageShow("Categoria selecionada "+BA.ObjectToString(_value),anywheresoftware.b4a.keywords.Common.False);
			mostCurrent._httputils._categoriaid = mostCurrent._httputils._mid(mostCurrent.activityBA,BA.ObjectToString(_value),(int) (2),(int) (4));
			_carregahonorario();
		};
		return "";
	}
/**
 * Ignores the empty first entry, so _cliid keeps its earlier value, and no reload is started.
 */
public static String  _spncliente_itemclick(int _position,Object _value) throws Exception{
		
		if (_value.equals((Object)(""))==anywheresoftware.b4a.keywords.Common.False) { 
			anywheresoftware.b4a.keywords.Common.ToastMessageShow("Cliente selecionado "+BA.ObjectToString(_value),anywheresoftware.b4a.keywords.Common.False);
			mostCurrent._httputils._cliid = mostCurrent._httputils._mid(mostCurrent.activityBA,BA.ObjectToString(_value),(int) (2),(int) (4));
		};
		return "";
	}
/**
 * A chosen source stores its id and reloads the clients, which in turn reloads the categories.
 */
public static String  _spnfonte_itemclick(int _position,Object _value) throws Exception{
		
		if (_value.equals((Object)("SELECIONE UMA FONTE"))==anywheresoftware.b4a.keywords.Common.False) { 
			anywheresoftware.b4a.keywords.Common.ToastMessageShow("Fonte selecionada "+BA.ObjectToString(_value),anywheresoftware.b4a.keywords.Common.False);
			mostCurrent._httputils._fonte = mostCurrent._httputils._mid(mostCurrent.activityBA,BA.ObjectToString(_value),(int) (2),(int) (4));
			_carregacliente();
		};
		return "";
	}
/**
 * Both placeholders are ignored, so picking one leaves _servicoid at its previous value.
 */
public static String  _spnservico_itemclick(int _position,Object _value) throws Exception{
		
		if (_value.equals((Object)("SEM DETALHES"))==anywheresoftware.b4a.keywords.Common.False && _value.equals((Object)("SELECIONE"))==anywheresoftware.b4a.keywords.Common.False) { 
			anywheresoftware.b4a.keywords.Common.ToastMessageShow("Selecionado "+BA.ObjectToString(_value),anywheresoftware.b4a.keywords.Common.False);
			mostCurrent._httputils._servicoid = mostCurrent._httputils._mid(mostCurrent.activityBA,BA.ObjectToString(_value),(int) (2),(int) (4));
		};
		return "";
	}
/**
 * The timer is stopped, given the next frame's delay and restarted, so each frame stays up for its
 * own delay. Example with 3 frames: frame 2 becomes 3, which is not below 3, so it wraps to 0.
 */
public static String  _timer1_tick() throws Exception{
		
		_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
		_frame = (int) (_frame+1);
		if (_frame>=mostCurrent._gif.getFrameCount()) {
			_frame = (int) (0);
		};
		_timer1.setInterval((long) (mostCurrent._gif.Delay(_frame)));
		mostCurrent._imageviewwait.setBitmap(mostCurrent._gif.Frame(_frame));
		_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
		return "";
	}
/**
 * Width and height of one supported picture size. The array in _setdisplayorientation creates
 * these with new, so IsInitialized stays false.
 */
public static class _camerasize {
		public int Height;
		public boolean IsInitialized;
		public int Width;

		public void Initialize() {
			IsInitialized = true;
			Width = 0;
			Height = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
/**
 * Result of _findcamera: the matching CameraInfo object and its camera index, with Id -1 when
 * nothing matched.
 */
public static class _camerainfoandid {
		public Object CameraInfo;
		public int Id;
		public boolean IsInitialized;

		public void Initialize() {
			IsInitialized = true;
			CameraInfo = new Object();
			Id = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
}
