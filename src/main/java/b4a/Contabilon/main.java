/*
 * Runs the app's entry activity, which shows a login form, checks the typed credentials against a
 * remote service and, when the check succeeds, opens the next activity. The Android lifecycle
 * callbacks create one process-wide processBA and, once the root layout has a real size, a
 * per-instance activityBA. After that they raise named events such as activity_create,
 * activity_resume and activity_keypress, which reach the static underscore handlers lower down.
 * Those handlers share static state: the SQLite connection _sql1, the animation timer and frame
 * index, and the server URLs. The login request is posted through _httputils, and its reply
 * arrives at _jobdone, which either saves the user and moves on or shows an error message.
 */
package b4a.Contabilon;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * One instance is visible at a time; static fields carry state across instances because a new one
 * can replace an old one, for example after a configuration change.
 */
public class main extends Activity implements B4AActivity{
    /**
     * Set in onCreate and onResume and cleared in onPause, so null means no instance is currently
     * in the foreground; the static handlers reach views and _httputils only through it.
     */
    public static main mostCurrent;
    /**
     * Stays false until WaitForLayout sees a measured layout; it stops the polling from running
     * afterFirstLayout twice.
     */
    static boolean afterFirstLayout;
    /**
     * True only until the first activity_create has been raised; it selects the one-time creation
     * of processBA and is passed to the handler as its first-time flag.
     */
    static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so every module's process globals are set once per process,
     * however many times the activity is recreated.
     */
    private static boolean processGlobalsRun = false;
    BALayout layout;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;

    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * it so two copies never stay alive together.
     */
    public static WeakReference<Activity> previousOne;

    public main() {
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
        // processBA is built once per process, and later creations reuse it. The device density is
        // stored here once for layout scaling.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.Contabilon", "b4a.Contabilon.main");
			processBA.loadHtSubs(this.getClass());
		    float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
		    BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// The weak reference may already be cleared. The check against this skips the case
			// where the stored instance is the one being created.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// includeTitle is a false constant, so the title bar is always removed; Android only
		// accepts requestFeature before setContentView, which is why this comes first.
		if (!includeTitle) {
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        mostCurrent = this;
		// Drops the link to the previous instance's activityBA until afterFirstLayout installs a
		// new one for this instance.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset because the static flag may still be true from an earlier instance; without this
		// the new instance would never finish initialising.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is scheduled here, 5 ms ahead, only when startFromActivity returns true;
        // otherwise this method does not post it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the root layout has a nonzero width, then fixes its layout
	 * params to the measured size and calls afterFirstLayout once. It exits early if the activity
	 * has been paused in the meantime.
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
			// Copying the measured pixel size into the layout params keeps the root at that size
			// for layouts loaded later.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance activityBA and activity wrapper, initialises globals, then raises
	 * activity_create followed by activity_resume. Events raised before this point would have no
	 * activityBA to run against.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become mostCurrent while this one waited for its layout; only
        // the current one goes on.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.Contabilon", "b4a.Contabilon.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<>(activityBA);
        // Resets the shared view id counter so views of this instance are numbered from zero
        // again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Extra events are raised only when the shell-mode runtime check passes; SHELL only on the
        // first creation in the process.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.Contabilon.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run once per process thanks to processGlobalsRun, while
        // initializeGlobals runs on every creation and gives this instance new view wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create, so that handler still receives true on the first
		// creation.
		isFirst = false;
		// activity_create may lead to this instance being paused, and onPause sets mostCurrent to
		// null; in that case resume is not raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks by reflection for the options menu to be rebuilt, so menu items added during
        // activity_create appear; a failed reflective call is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects menu items, creating the list on first use; nothing is de-duplicated, and
	 * onCreateOptionsMenu turns each entry into a menu item.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);	
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; reflection errors are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu completely, so the stored items are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;    
		// Returning false when no items were added means no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // Only items flagged addToBar get setShowAsAction, called by reflection
				        // with the value 1; on older API levels this branch is skipped.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each item's click raises its lower-cased event name plus "_click", with the item
			// title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button has this fixed id and is turned into an
    // activity_actionbarhomeclick event; any other item goes to the default handling.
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
    // Always returns true so the menu is shown after the hook has had its chance to change it.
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler exists, so focus changes cost nothing otherwise.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds the event name fixed when the menu was built; the click is always reported as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class object so other code can start this activity by passing it to
     * StartActivity, as _jobdone does with telamenu.
     */
    public static Class<?> getObject() {
		return main.class;
	}	
    /**
     * Cached results of subExists; null means the check has not run yet, so each lookup happens
     * once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// From JELLY_BEAN_MR2 on, the back key is consumed at once and the handler runs later from
		// a posted runnable, not inside the key dispatch.
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, and back on older versions, are handled at once; a false result
				// falls through to the default key handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress with the key code, either posted with kc set or called directly;
	 * the handler's Boolean result decides whether the key counts as consumed.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key; a false result for back finishes the
			// activity. Example: pressing back runs _activity_keypress, which returns
			// Not(_confirmappexit()); answering the positive button gives true, so false comes
			// back and finish() runs, while the negative button gives true and the activity stays.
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
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		// Same pattern as onKeyDown: a hook may consume the event, then activity_keyup decides,
		// with null or true meaning handled.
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
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls return the newest one, not the
		// one that created the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when afterFirstLayout has not run, so no pause event is raised
        // for an activity that never got activity_create.
        if (_activity == null)
            return;
        // Open message boxes are dismissed before the pause event so that none stays attached to a
        // paused window.
        anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing tells the pause handler whether the activity is closing for good rather than
        // only going to the background.
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here on the static handlers see no current activity until onResume sets it again.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The reference is cleared on destroy so it does not point at a destroyed activity.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the first start activityBA is still null, and afterFirstLayout raises activity_resume
        // itself, so the posted resume is only for later returns to the foreground.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later on the handler thread, but only if the same instance is still
     * current; a pause or a newer instance in between drops it.
     */
    private static class ResumeMessage implements Runnable {
    	/**
    	 * A weak reference keeps the queued message from holding a finished activity in memory.
    	 */
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results are passed on with the full intent, while the hook gets only the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event on every creation; here that is _globals, which creates this
     * instance's view wrappers.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * Runs each module's _process_globals once, in this fixed order, wrapping any checked
     * exception in a RuntimeException. The flag is set before the calls, so a failure part-way is
     * not retried on the next creation.
     */
    public static void initializeProcessGlobals() {
		
        if (processGlobalsRun == false) {
			processGlobalsRun = true;
			try {
		        httputils2service._process_globals();
dateutils._process_globals();
main._process_globals();
telamenu._process_globals();
telalancamentos._process_globals();
telapendencias._process_globals();
telaboletos._process_globals();
telaboletoinclusao._process_globals();
teladebitocredito._process_globals();
teladebcredincluir._process_globals();
httputils._process_globals();
scale._process_globals();
httputilsservice._process_globals();
multipartpost._process_globals();
starter._process_globals();
telaabout._process_globals();
dbutils._process_globals();
telawait._process_globals();
		
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
    }
@Override
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		Object[] o;
		// Only the first permission and its result are reported; an empty array is passed on as an
		// empty name and false.
		if (permissions.length > 0)
			o = new Object[] {permissions[0], grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED};
		else
			o = new Object[] {"", false};
		// The result is handed to processBA for a thread-independent raise of
		// activity_permissionresult.
		processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public static String _progname = "";
public static String _progversion = "";
public static String _progauthor = "";
public static String _progdate = "";
public static String _progcopyright = "";
public static String _progcountry = "";
public static String _progemail = "";
public static String _language = "";
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chknaosoucliente = null;
/**
 * Name of the user from the last login reply; _jobdone treats it as non-empty only when the login
 * succeeded.
 */
public static String _pesquisaok = "";
public anywheresoftware.b4a.objects.EditTextWrapper _txtemail = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsenha = null;
/**
 * One static connection shared by all handlers; _montatelalogin opens it and _closeapp and a
 * successful login close it.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
/**
 * _serverurl, _serverurlquery and _serverimage are set in _process_globals; _activity_create
 * copies _serverurl and _serverimage into _httputils.
 */
public static String _serverurl = "";
public static String _serverurlquery = "";
public static String _serverimage = "";
public anywheresoftware.b4a.objects.ImageViewWrapper _imgbtnlogin = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.agraham.gifdecoder.GifDecoder _gif = null;
/**
 * Drives the wait animation; it raises ticks through _timer1_tick once _validalogin initialises
 * it.
 */
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
/**
 * Index of the animation frame on screen, always kept between 0 and the frame count minus one by
 * _timer1_tick.
 */
public static int _frame = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewwait = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblaguarde = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmensagem = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnshow = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgajuda = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblajuda = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnvoltar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnvoltarajuda = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelajuda = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chksalvarloginsenha = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public b4a.example.dateutils _dateutils = null;
public b4a.Contabilon.telamenu _telamenu = null;
public b4a.Contabilon.telalancamentos _telalancamentos = null;
public b4a.Contabilon.telapendencias _telapendencias = null;
public b4a.Contabilon.telaboletos _telaboletos = null;
public b4a.Contabilon.telaboletoinclusao _telaboletoinclusao = null;
public b4a.Contabilon.teladebitocredito _teladebitocredito = null;
public b4a.Contabilon.teladebcredincluir _teladebcredincluir = null;
public b4a.Contabilon.httputils _httputils = null;
public b4a.Contabilon.scale _scale = null;
public b4a.Contabilon.httputilsservice _httputilsservice = null;
public b4a.Contabilon.multipartpost _multipartpost = null;
public b4a.Contabilon.starter _starter = null;
public b4a.Contabilon.telaabout _telaabout = null;
public b4a.Contabilon.dbutils _dbutils = null;
public b4a.Contabilon.telawait _telawait = null;

/**
 * Returns true when any of the listed activities has a non-null mostCurrent, meaning at least one
 * of them is in the foreground.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (telamenu.mostCurrent != null);
vis = vis | (telalancamentos.mostCurrent != null);
vis = vis | (telapendencias.mostCurrent != null);
vis = vis | (telaboletos.mostCurrent != null);
vis = vis | (telaboletoinclusao.mostCurrent != null);
vis = vis | (teladebitocredito.mostCurrent != null);
vis = vis | (teladebcredincluir.mostCurrent != null);
vis = vis | (telaabout.mostCurrent != null);
vis = vis | (telawait.mostCurrent != null);
return vis;}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Callback target and server URLs are copied into _httputils only on the first creation in the
// process; the login screen is rebuilt every time.
if (_firsttime) { 
mostCurrent._httputils._callbackactivity  = "Main";
mostCurrent._httputils._callbackjobdonesub  = "JobDone";
mostCurrent._httputils._serverurl  = _serverurl;
mostCurrent._httputils._serverimage  = _serverimage;
 };
_montatelalogin();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// The answer is inverted: confirming exit returns false, which makes HandleKeyDelayed finish the
// activity.
return anywheresoftware.b4a.keywords.Common.Not(_confirmappexit());
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// A job may finish while the activity is paused; its completion flag is checked here so the reply
// is handled on return, and _jobdone clears the flag afterwards.
if (mostCurrent._httputils._complete ) {
_jobdone(mostCurrent._httputils._job );
 };
return "";
}
/**
 * Checks email first, then password. The first one that is empty shows a message and sets a
 * non-empty return value; with both filled, _validalogin starts the remote check and the return
 * value stays empty.
 */
public static String  _btnlogin_click() throws Exception{
String _ret = "";
if (mostCurrent._txtemail.getText().equals("")) { 
_ret = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Msgbox("Login email deve ser informado!","Aviso",mostCurrent.activityBA);
 }else 
{
if (mostCurrent._txtsenha.getText().equals("")) { 
_ret = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Msgbox("Senha deve ser informada!","Aviso",mostCurrent.activityBA);
 }else {
_validalogin(mostCurrent._txtemail.getText(),mostCurrent._txtsenha.getText());
 };};
return _ret;
}
public static String  _btnshow_click() throws Exception{
// Loads the help layout on top of the current views and sizes the panel to the full width and
// twice the height of the activity.
mostCurrent._activity.LoadLayout("TelaAjuda",mostCurrent.activityBA);
mostCurrent._panelajuda.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panelajuda.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (200),mostCurrent.activityBA));
mostCurrent._lblajuda.setText((Object)("Olá, bem vindo ao ContabilON.                                 Se você já possui cadastro  entre com seu login email e senha para entrar no sistema. Utilize o mesmo login e senha do acesso ao website. Se você ainda não for cliente clique no check da tela principal que será direcionado para a solicitação de criação de usuário no website."));
return "";
}
public static String  _btnslidingmenu_click(Object _item) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Item clicked: "+BA.ObjectToString(_item),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _btnvoltarajuda_click() throws Exception{
_montatelalogin();
return "";
}
public static String  _buildmenu() throws Exception{
return "";
}
public static String  _chknaosoucliente_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _intent1 = null;
if (_checked) { 
_intent1 = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
// The browser opens only when the box becomes checked; unchecking does nothing here.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_intent1.OpenBrowser("http://www.ledger-service.example/QueroSerCliente.aspx")));
 };
return "";
}
public static String  _chksalvarloginsenha_checkedchange(boolean _checked) throws Exception{
String _query = "";
// Unchecking deletes the stored row for the email held in _httputils and clears both fields; any
// database error is logged with the query text and not rethrown.
if (_checked==anywheresoftware.b4a.keywords.Common.False) { 
try {
_query = "DELETE FROM USUARIO WHERE UsuEmail=?";
_sql1.ExecNonQuery2(_query,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._httputils._usuemail}));
mostCurrent._txtemail.setText((Object)(""));
mostCurrent._txtsenha.setText((Object)(""));
 } 
       catch (Exception e123) {
			processBA.setLastException(e123);
anywheresoftware.b4a.keywords.Common.Log("ERRO CHECKSALVARLOGINSENHA "+_query);
 };
 };
return "";
}
public static String  _closeapp() throws Exception{
// The database is closed before ExitApplication, since nothing runs after it.
_sql1.Close();
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
public static boolean  _confirmappexit() throws Exception{
// Msgbox2 waits for the user; only the negative button returns false, and any other answer returns
// true.
if (anywheresoftware.b4a.keywords.Common.Msgbox2("Confirma saida do sistema?","Atenção","Sim","","Não",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
/**
 * Fills the form from the saved USUARIO rows and ticks the save box. If the query throws, the
 * error is logged and the table is created instead.
 */
public static String  _createtables() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
int _numberrows = 0;
int _i = 0;
try {
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT UsuEmail, UsuSenha FROM USUARIO ORDER BY UsuId")));
_numberrows = 0;
// The row count minus one is the last index, so zero rows give -1 and the loop below does not run.
// With two rows the loop visits 0 and 1, and the second row's email and password end up in the
// fields.
_numberrows = _cur.getRowCount()-1;
{
final int step12 = 1;
final int limit12 = _numberrows;
_i = 0 ;
for (;_i <= limit12 ;_i = _i + step12 ) {
_cur.setPosition(_i);
mostCurrent._txtemail.setText((Object)(_cur.GetString("UsuEmail")));
mostCurrent._txtsenha.setText((Object)(_cur.GetString("UsuSenha")));
mostCurrent._chksalvarloginsenha.setChecked(anywheresoftware.b4a.keywords.Common.True);
// The email remembered in _httputils is the one later used to delete the stored row.
mostCurrent._httputils._usuemail  = mostCurrent._txtemail.getText();
 }
};
_cur.Close();
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
_sql1.ExecNonQuery("CREATE TABLE USUARIO (UsuId INTEGER, UsuEmail TEXT, UsuNome TEXT, UsuSenha TEXT, UsuCPFCnpj TEXT, UsuAceite TEXT, UsuLinkNF TEXT, UsuIdSincronizado INTEGER, UsuDataSincronizado TEXT) ");
 };
return "";
}
public static String  _filllogindata() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
int _numberrows = 0;
int _i = 0;
int _found = 0;
// The lookup and the insert run in one transaction; if anything throws, TransactionSuccessful is
// skipped, and EndTransaction, which always runs, rolls the work back.
_sql1.BeginTransaction();
try {
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM USUARIO WHERE UsuId="+mostCurrent._httputils._usucodigo )));
_found = 0;
_numberrows = 0;
// stays -1 when the user is not stored yet
_found = (int) (-1);
_numberrows = _cur.getRowCount()-1;
{
final int step7 = 1;
final int limit7 = _numberrows;
_i = 0 ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_cur.setPosition(_i);
// One increment per row: no rows leave -1, and one row gives 0, so only a missing user is
// inserted.
_found = (int) (_found+1);
 }
};
_cur.Close();
if (_found==-1) { 
// Inserts the values received at login, with the synced flag set to 0 and the date from _getdata.
_sql1.ExecNonQuery2("INSERT INTO USUARIO VALUES("+mostCurrent._httputils._usucodigo +",?,?,?,?,?,?,0,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._httputils._usuemail,mostCurrent._httputils._usunome,mostCurrent._httputils._ususenha,mostCurrent._httputils._usucpfcnpj,mostCurrent._httputils._usuaceite,mostCurrent._httputils._usulinknf,mostCurrent._httputils._getdata(mostCurrent.activityBA)}));
 };
_sql1.TransactionSuccessful();
 } 
       catch (Exception e19) {
			processBA.setLastException(e19);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
_sql1.EndTransaction();
return "";
}
public static String  _fsair_click() throws Exception{
// The app closes only when the user confirms.
if (_confirmappexit()) { 
_closeapp();
 };
return "";
}
/**
 * Tries three places in turn to load the animation file; each failure is recorded as the last
 * exception, and only the last one is logged.
 */
public static String  _giftoload() throws Exception{
try {
mostCurrent._gif.Load("file:///android_asset/","1.gif");
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
try {
mostCurrent._gif.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"1.gif");
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
try {
mostCurrent._gif.Load(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"1.gif");
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.Log("erro gifToLoad");
 };
 };
 };
return "";
}
/**
 * Gives this instance new, not yet initialised wrappers for every view; LoadLayout later binds
 * them to the loaded views.
 */
public static String  _globals() throws Exception{
mostCurrent._chknaosoucliente = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._txtemail = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtsenha = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._imgbtnlogin = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._gif = new anywheresoftware.b4a.agraham.gifdecoder.GifDecoder();
mostCurrent._imageviewwait = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblaguarde = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmensagem = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnshow = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imgajuda = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblajuda = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnvoltar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnvoltarajuda = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panelajuda = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._chksalvarloginsenha = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
return "";
}
public static String  _imgbtnlogin_click() throws Exception{
_btnlogin_click();
return "";
}
/**
 * Handles every finished HTTP job by its name. It first restores the form, hides the wait
 * animation and stops the timer, then branches by job.
 */
public static String  _jobdone(String _jobname) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _sp = null;
anywheresoftware.b4a.objects.collections.List _jsonlist = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _quest = null;
String _usuid = "";
String _linknf = "";
String _sret = "";
// Cleared first so a failed or unrecognised job is never mistaken for a successful login.
_pesquisaok = "";
mostCurrent._scrollview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageviewwait.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblaguarde.setVisible(anywheresoftware.b4a.keywords.Common.False);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if ((_jobname).equals("JobLogin")) { 
if (mostCurrent._httputils._issuccess(mostCurrent.activityBA,mostCurrent._httputils._serverurl )) {
_sp = new anywheresoftware.b4a.objects.collections.JSONParser();
_sp.Initialize(mostCurrent._httputils._getstring(mostCurrent.activityBA,mostCurrent._httputils._serverurl ));
_jsonlist = new anywheresoftware.b4a.objects.collections.List();
// The reply is a JSON array of objects; each one overwrites the user fields, so the last element
// decides the result.
_jsonlist = _sp.NextArray();
{
final int step9 = 1;
final int limit9 = (int) (_jsonlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
_quest = new anywheresoftware.b4a.objects.collections.Map();
_quest.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_jsonlist.Get(_i)));
_pesquisaok = BA.ObjectToString(_quest.Get((Object)("UsuNome")));
_usuid = "";
_usuid = BA.ObjectToString(_quest.Get((Object)("UsuId")));
// A name that converts to the text "null" counts as absent, so _pesquisaok stays empty and the
// login is treated as failed.
if ((_pesquisaok).equals("null")) { 
_pesquisaok = "";
_usuid = "";
_quest.Get((Object)("ERRO"));
};
mostCurrent._httputils._usunome  = _pesquisaok;
mostCurrent._httputils._usucodigo  = _usuid;
mostCurrent._httputils._usucpfcnpj  = BA.ObjectToString(_quest.Get((Object)("UsuCPFCnpj")));
mostCurrent._httputils._usuaceite  = BA.ObjectToString(_quest.Get((Object)("UsuAceite")));
mostCurrent._httputils._ususenha  = BA.ObjectToString(_quest.Get((Object)("UsuSenha")));
_linknf = "";
_linknf = BA.ObjectToString(_quest.Get((Object)("UsuLinkNF")));
// The stored link is replaced only when the reply carries one.
if (_linknf.equals("null")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._httputils._usulinknf  = _linknf;
 };
// The user is written to the local database only when the save-login box is ticked.
if (mostCurrent._chksalvarloginsenha.getChecked()) { 
_filllogindata();
 };
 }
};
 };
// A non-empty name means success: the database is closed, the next activity starts and this one
// finishes. Otherwise the stored error text is turned into a message.
if ((_pesquisaok).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.Log("Login ok="+_pesquisaok);
_sql1.Close();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._telamenu.getObject()));
mostCurrent._activity.Finish();
 }else {
_sret = mostCurrent._httputils._erromensagem ;
anywheresoftware.b4a.keywords.Common.Log("Login não ok "+_sret);
if (_sret.indexOf("No route to host")>0) { 
_sret = "Sem Conexão com o banco SQL. Verifique se você esta conectado na internet.";
 }else 
{
if (_sret.indexOf("Connect to timed out")>0) { 
_sret = "Não foi possível efetuar Conexão com o banco SQL! Verifique se você esta conectado a internet.";
 }else {
_sret = "Usuário ou senha inválidos!";
 }};
anywheresoftware.b4a.keywords.Common.Msgbox(_sret,"Aviso",mostCurrent.activityBA);
 };
 }else 
{
// Image upload result: a success message, or a message picked from the stored error text.
if ((_jobname).equals("JobDoneIncluirImagem")) { 
if (mostCurrent._httputils._issuccess(mostCurrent.activityBA,mostCurrent._httputils._serverurl )) {
anywheresoftware.b4a.keywords.Common.Msgbox("Imagem gravado com sucesso no servidor","Aviso",mostCurrent.activityBA);
 }else {
_sret = mostCurrent._httputils._erromensagem ;
if (_sret.equals("")) { 
_sret = "Lançamento gravado com sucesso no banco de dados";
 }else {
anywheresoftware.b4a.keywords.Common.Log("Não foi possivel gravar o lançamento "+_sret);
if (_sret.indexOf("No route to host")>0) { 
_sret = "Sem Conexão com o banco SQL. Verifique se você esta conectado na internet.";
 }else 
{
if (_sret.indexOf("Connect to timed out")>0) { 
_sret = "Não foi possível efetuar Conexão com o banco SQL! Verifique se você esta conectado a internet.";
 }else {
_sret = "Não foi possível gravar a imagem do Lançamento no banco SQL!";
 }};
 };
anywheresoftware.b4a.keywords.Common.Msgbox(_sret,"Aviso",mostCurrent.activityBA);
 };
 }else 
{
// Entry upload result; a message is shown only when isSuccess reports false.
if ((_jobname).equals("JobDoneIncluirLancamento")) { 
if (mostCurrent._httputils._issuccess(mostCurrent.activityBA,mostCurrent._httputils._serverurl )==anywheresoftware.b4a.keywords.Common.False) {
_sret = mostCurrent._httputils._erromensagem ;
if (_sret.equals("")) { 
_sret = "Lançamento gravado com sucesso no banco de dados";
 }else {
anywheresoftware.b4a.keywords.Common.Log("Não foi possivel gravar o lançamento "+_sret);
if (_sret.indexOf("No route to host")>0) { 
_sret = "Sem Conexão com o banco SQL. Verifique se você esta conectado na internet.";
 }else 
{
if (_sret.indexOf("Connect to timed out")>0) { 
_sret = "Não foi possível efetuar Conexão com o banco SQL! Verifique se você esta conectado a internet.";
 }else {
_sret = "Não foi possível gravar a imagem do Lançamento no banco SQL!";
 }};
 };
anywheresoftware.b4a.keywords.Common.Msgbox(_sret,"Aviso",mostCurrent.activityBA);
 };
 }else 
{
if ((_jobname).equals("JobMenu1")) { 
if (mostCurrent._httputils._issuccess(mostCurrent.activityBA,mostCurrent._httputils._serverurl )) {
_sp = new anywheresoftware.b4a.objects.collections.JSONParser();
_sp.Initialize(mostCurrent._httputils._getstring(mostCurrent.activityBA,mostCurrent._httputils._serverurl ));
_jsonlist = new anywheresoftware.b4a.objects.collections.List();
_pesquisaok = "";
_sret = "";
_jsonlist = _sp.NextArray();
{
final int step82 = 1;
final int limit82 = (int) (_jsonlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit82 ;_i = _i + step82 ) {
_quest = new anywheresoftware.b4a.objects.collections.Map();
_quest.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_jsonlist.Get(_i)));
// Each element overwrites the message text, so the last element's MsgDescricao wins; when it is
// missing, the label shows the formatted current date.
_pesquisaok = BA.ObjectToString(_quest.Get((Object)("MsgDescricao")));
if ((_pesquisaok).equals("null")) { 
_pesquisaok = "";
_sret = BA.ObjectToString(_quest.Get((Object)("ERRO")));
 };
 }
};
if ((_pesquisaok).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.Log("Mensagem="+_pesquisaok);
mostCurrent._lblmensagem.setText((Object)(_pesquisaok));
 }else {
anywheresoftware.b4a.keywords.Common.Log("Não existem Mensagem do administrador "+_sret);
mostCurrent._lblmensagem.setText((Object)(mostCurrent._httputils._formatadata(mostCurrent.activityBA,mostCurrent._httputils._getdata(mostCurrent.activityBA))));
 };
 }else {
anywheresoftware.b4a.keywords.Common.Log("Mensagem menu não ok "+mostCurrent._httputils._erromensagem );
_sret = mostCurrent._httputils._erromensagem ;
if (_sret.indexOf("No route to host")>0) { 
_sret = "Sem Conexão com o banco SQL. Verifique se você esta conectado na internet.";
 }else 
{
if (_sret.indexOf("Connect to timed out")>0) { 
_sret = "Não foi possível efetuar Conexão com o banco SQL! Verifique se você esta conectado a internet.";
 }};
anywheresoftware.b4a.keywords.Common.Msgbox(_sret,"Aviso",mostCurrent.activityBA);
 };
 };
 };
 };
 };
// Cleared so _activity_resume does not process the same reply a second time.
mostCurrent._httputils._complete  = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Frees the old frames, reloads the animation, shows frame 0 and starts the timer with that
 * frame's delay; any failure is only logged.
 */
public static String  _load_gif() throws Exception{
try {
mostCurrent._gif.DisposeFrames();
_giftoload();
_frame = (int) (0);
_timer1.setInterval((long) (mostCurrent._gif.Delay(_frame)));
mostCurrent._imageviewwait.setBitmap((android.graphics.Bitmap)(mostCurrent._gif.Frame(_frame)));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
anywheresoftware.b4a.keywords.Common.Log("erro load_gif");
 };
return "";
}
/**
 * Loads the login layout and its scrolling panel, then reopens the database and fills the form
 * from saved credentials.
 */
public static String  _montatelalogin() throws Exception{
mostCurrent._activity.LoadLayout("TelaLogin",mostCurrent.activityBA);
mostCurrent._activity.setTitle((Object)("CONTABILON - Contabilidade online"));
mostCurrent._scrollview1.getPanel().LoadLayout("TelaLoginPanel",mostCurrent.activityBA);
mostCurrent._btnshow.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (240)));
// The inner panel gets the height of the loaded panel so the scroll view can scroll over the whole
// form.
mostCurrent._scrollview1.getPanel().setHeight(mostCurrent._panel1.getHeight());
// the connection of an earlier build of this screen is closed before the database opens again
_sql1.Close();
// kept in the app's private folder, as it holds the saved password
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DBCONTABIL.db",anywheresoftware.b4a.keywords.Common.True);
_createtables();
return "";
}
/**
 * Sets the process-wide program data, creates the shared SQL and Timer objects and chooses the
 * server URLs; runs once per process through initializeProcessGlobals.
 */
public static String  _process_globals() throws Exception{
_progname = "ContabilON APP";
_progversion = "2.4";
_progauthor = "www.dev-studio.example";
_progdate = "2018/11";
_progcopyright = "© 2016 ACME";
_progcountry = "Brasil";
_progemail = "contact@ledger-service.example";
_language = "NL";
_pesquisaok = "";
_sql1 = new anywheresoftware.b4a.sql.SQL();
_serverurl = "";
_serverurlquery = "";
_serverimage = "";
_timer1 = new anywheresoftware.b4a.objects.Timer();
_frame = 0;
_serverurlquery = "http://www.ledger-service.example/webservice/UsuWeb.aspx";
_serverurl = "http://www.ledger-service.example/ledgerwebservice/ledger/usuweb.aspx";
_serverimage = "http://www.ledger-service.example/ledgerwebservice/ledger/uploadimage.asp";
return "";
}
public static String  _refresh_sv() throws Exception{
return "";
}
/**
 * Shows the next frame and wraps to 0 at the end; for three frames the index goes 0, 1, 2, 0. The
 * timer is stopped while its interval is changed to the new frame's delay, then restarted.
 */
public static String  _timer1_tick() throws Exception{
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_frame = (int) (_frame+1);
if (_frame>=mostCurrent._gif.getFrameCount()) { 
_frame = (int) (0);
 };
_timer1.setInterval((long) (mostCurrent._gif.Delay(_frame)));
mostCurrent._imageviewwait.setBitmap((android.graphics.Bitmap)(mostCurrent._gif.Frame(_frame)));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Hides the form and shows the wait animation, then posts the query as job JobLogin; the reply
 * comes back through the callback names to _jobdone.
 */
public static String  _validalogin(String _login,String _senha) throws Exception{
// The zero interval is replaced in _load_gif by the first frame's delay before the timer is
// enabled.
_timer1.Initialize(processBA,"Timer1",(long) (0));
mostCurrent._scrollview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageviewwait.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblaguarde.setVisible(anywheresoftware.b4a.keywords.Common.True);
_load_gif();
mostCurrent._httputils._callbackactivity  = "Main";
mostCurrent._httputils._callbackjobdonesub  = "JobDone";
// quotes are doubled so the values stay inside the SQL string literals
mostCurrent._httputils._poststring(mostCurrent.activityBA,"JobLogin",mostCurrent._httputils._serverurl ,"SELECT UsuNome, UsuId, UsuLinkNF, UsuEmail, UsuCPFCnpj,UsuAceite,UsuSenha  FROM Usuario A INNER JOIN UsuarioPotencial B ON upper(rtrim(B.UspEmail)) = upper(rtrim(A.UsuLogin)) WHERE UsuLogin='"+_login.replace("'","''")+"' and UsuSenha='"+_senha.replace("'","''")+"'");
// Remembered for the later save or delete of the stored login row.
mostCurrent._httputils._usuemail  = _login;
return "";
}
}
