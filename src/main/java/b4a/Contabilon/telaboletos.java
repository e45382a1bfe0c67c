/*
 * Runs a screen that lists the current user's boletos as an HTML table in a WebView and lets the
 * user file a new one. activity_create calls _montatelaboleto, which sets
 * httputils._callbackactivity and httputils._callbackjobdonesub and posts a SQL query as job
 * "JobBoletos". Results come back to _jobdoneboletos, which branches on the job name.
 * _montatelainclusao and _btnsalvar_click post "JobClientes" and "JobNovoBoleto" the same way.
 * State is shared through httputils statics (_cliid, _usucodigo, _serverurl, _erromensagem,
 * _complete), and the static handlers reach views only through mostCurrent, so they need a live,
 * resumed instance.
 */
package b4a.Contabilon;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class telaboletos extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; every static handler below dereferences
	 * it, so they assume the activity is in the foreground.
	 */
	public static telaboletos mostCurrent;
	/**
	 * Reset to false on each onCreate and set once WaitForLayout has sized the layout, so
	 * afterFirstLayout runs at most once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised; decides whether onCreate builds
	 * processBA or finishes a stale instance instead.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once on the first onCreate and kept for the process, so later instances raise their
	 * events through the same object.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * it so that only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;

/**
 * Both link bases are assigned in _globals and read by _jobdoneboletos when it builds the edit
 * link and the boleto icon link.
 */
public static String _urledicaoboleto = "";
public static String _urlboleto = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.WebViewWrapper _wbwtable = null;
public b4a.Contabilon.slidemenu _sm = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lstclientes = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsalvar = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtvalor = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtdatavencto = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtreferencia = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtdescricao = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chknaosoucliente = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtemail = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvtest = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsetup = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webviewmenu = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblusuario = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnvoltar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnincluir = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnshow = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel10 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgajuda = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblajuda = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnvoltarajuda = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelajuda = null;
public uk.co.martinpearman.b4a.webkit.WebViewExtras _webviewxtras2 = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public b4a.example.dateutils _dateutils = null;
public b4a.Contabilon.main _main = null;
public b4a.Contabilon.telamenu _telamenu = null;
public b4a.Contabilon.telalancamentos _telalancamentos = null;
public b4a.Contabilon.telapendencias _telapendencias = null;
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
  * Uses reflection to call the static initializeProcessGlobals of the package's main class; any
  * reflective failure is rethrown unchecked, so a missing method stops the activity creation.
  */
 public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
             } catch (Exception e) {
                throw new RuntimeException(e);
             }
      }
      
    @Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first creation builds the process BA and records the screen density; later creations
        // instead finish a paused instance that still lingers.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.Contabilon", "b4a.Contabilon.telaboletos");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (telaboletos).");
				p.finish();
			}
        }
        processBA.runHook("oncreate", this, null);
        // Android only accepts a window feature request before content is set, so this must stay
        // ahead of setContentView.
        if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
        mostCurrent = this;
        // Drops the old activity BA reference until afterFirstLayout builds a new one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The helper is given the same runnable; only when it returns true does this method post
        // the layout wait itself, 5 ms later.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5); 

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then pins its layout params to
	 * the measured size and runs afterFirstLayout once; it quits if that already happened or no
	 * instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
            if (afterFirstLayout || mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Freezing the params at the measured pixels gives the layouts loaded later a fixed
            // parent size.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the wait was pending; the stale one
        // does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.Contabilon", "b4a.Contabilon.telaboletos");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the shared view id counter for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.Contabilon.telaboletos", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The order matters: process globals first, then _globals, which creates the view wrappers
        // on mostCurrent, and only then activity_create, which uses those wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (telaboletos) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may finish or replace this instance, so resume is raised only if it is
		// still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (telaboletos) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the menu is rebuilt by reflection so that items added during
        // activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Items are only collected here; onCreateOptionsMenu turns them into Android menu items.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists, and failures are just printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook returning true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;    
		// With no collected items the method returns false, and Android then shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, set by reflection only for
				        // items flagged addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so a click raises "<eventname>_click" with
			// the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the action bar home item is intercepted; everything else goes to the default handling.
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
@Override
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only if the sub exists, so screens without it pay nothing.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
    public static Class<?> getObject() {
		return telaboletos.class;
	}
    /**
     * Both flags start null and are filled on the first key event, so subExists runs once per
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is consumed at once and the keypress event is
			// raised later from the handler; the event's result then decides between finishing and
			// ignoring.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys raise the event inline, and a false result falls through to the
				// default key handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// Null or true means consumed; false on the back key finishes the activity; false on
			// any other key is not consumed. With _activity_keypress below, back always finishes.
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
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Mirrors onKeyDown without the delay: a null or true result from activity_keyup
			// consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so an instance paused before that
        // raises no pause event.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (telaboletos) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here on, static handlers that touch mostCurrent would see null until the next
        // onResume.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so a recreated screen can close it
        // in onCreate.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing the reference keeps the next onCreate from finishing an instance that is
		// already destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
		if (activityBA != null) { //will skip on the first time
            // The resume event is posted instead of raised inline, so it runs after onResume has
            // returned.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
		}
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            // Skips the event if another instance became current, or none is, before the message
            // ran.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (telaboletos) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
        }
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        // The hook receives only the two codes; the intent goes to processBA.onActivityResult
        // alone.
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Raises "globals", which runs _globals below.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // only the first permission of the request is reported
        Object[] o;
        if (permissions.length > 0)
            o = new Object[] {permissions[0], grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        else
            o = new Object[] {"", false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }

public static boolean _activity_keypress(int _keycode) throws Exception{
// Back finishes the activity and returns True, so HandleKeyDelayed treats it as consumed; any
// other key returns False and gets default handling.
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Every creation, first or not, rebuilds the boleto list and posts its query again.
_montatelaboleto();
return "";
}
public static String  _activity_pause(boolean _usercloses) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btndatavencto_click() throws Exception{
// Fills the due date field with httputils._getdata formatted by httputils._formatadata.
mostCurrent._txtdatavencto.setText(httputils._formatadata(mostCurrent.activityBA,httputils._getdata(mostCurrent.activityBA)));
return "";
}
public static String  _btnincluir_click() throws Exception{
_montatelainclusao();
return "";
}
/**
 * Loads the menu layouts, then posts the client query as "JobClientes"; the reply reaches the
 * JobClientes branch of _jobdoneboletos through the callback name set earlier by _montatelaboleto.
 */
public static String  _montatelainclusao() throws Exception{
String _sql = "";
String _sqlorderby = "";
mostCurrent._activity.LoadLayout("TelaMenu",mostCurrent.activityBA);
mostCurrent._scvtest.getPanel().LoadLayout("TelaListasHTML",mostCurrent.activityBA);
// At most 200 clients of the current user, with httputils._usucodigo placed straight into the
// text.
_sql = "SELECT TOP 200 * FROM Cliente  WHERE UsuId="+httputils._usucodigo;
_sqlorderby = _sql+" ORDER BY CliNomeCompleto ";
// A server URL that is the text "null" means the parameters never arrived; the user gets a toast
// and the app exits instead of posting.
if ((httputils._serverurl).equals("null")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Atenção estão faltando parametros para execução da pesquisa",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ExitApplication();
 }else {
httputils._poststring(mostCurrent.activityBA,"JobClientes",httputils._serverurl,_sqlorderby);
 };
return "";
}
/**
 * Runs a chain of checks in which the first one that fails shows its message and stops the click,
 * so the user fixes one field at a time; only when all pass is the insert posted.
 */
public static String  _btnsalvar_click() throws Exception{
String _data = "";
String _databd = "";
String _sql = "";
// _cliid is filled by _lstclientes_itemclick; empty means no client row was tapped yet.
if (httputils._cliid.equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Selecione um cliente para emissão do boleto","Aviso",mostCurrent.activityBA);
 }else if (mostCurrent._txtvalor.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Informe um valor para emissão do boleto","Aviso",mostCurrent.activityBA);
 }else if (httputils._instr(mostCurrent.activityBA,mostCurrent._txtvalor.getText(),",")>0) { 
// swaps the decimal comma for a dot; the user has to save again
mostCurrent._txtvalor.setText(mostCurrent._txtvalor.getText().replace(",","."));
 }else if (!isDecimalNumber(mostCurrent._txtvalor.getText())) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Informe um valor numérico para emissão do boleto","Aviso",mostCurrent.activityBA);
 }else if (mostCurrent._txtdatavencto.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Informe uma data de vencimento para emissão do boleto","Aviso",mostCurrent.activityBA);
 }else {
_data = mostCurrent._txtdatavencto.getText();
// An entry typed as dd-mm-aaaa loses its two dashes, leaving eight digits for _formatadatabd.
if (httputils._instr(mostCurrent.activityBA,_data,"-")>0) { 
_data = httputils._replace(mostCurrent.activityBA,_data,"-","");
 }
_databd = httputils._formatadatabd(mostCurrent.activityBA,_data);
// Any result of _formatadatabd that is not exactly 8 characters long is taken as a bad date.
if (httputils._len(mostCurrent.activityBA,_databd)!=8) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Data formato inválido. Utilize dd-mm-aaaa","Aviso",mostCurrent.activityBA);
 }else if (mostCurrent._txtreferencia.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Informe uma referência para emissão do boleto","Aviso",mostCurrent.activityBA);
 }else if (mostCurrent._txtdescricao.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Informe uma descrição para emissão do boleto","Aviso",mostCurrent.activityBA);
 }else if (mostCurrent._chknaosoucliente.getChecked() && mostCurrent._txtemail.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Informe um email para emissão envio do boleto","Aviso",mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Gravando os dados do boleto",anywheresoftware.b4a.keywords.Common.False);
// The layouts are reloaded before the post; the JobNovoBoleto reply shows its message and then
// finishes the activity.
mostCurrent._activity.LoadLayout("TelaMenu",mostCurrent.activityBA);
mostCurrent._scvtest.getPanel().LoadLayout("TelaListasHTML",mostCurrent.activityBA);
// quotes in the text fields are doubled so they stay inside the SQL literals
_sql = "INSERT INTO Boleto (CliId, UsuId, BolSacadoNome, BolVencimento, BolValorDocumento, BolReferente, BolInstrucao1, BolEmails) SELECT "
+httputils._cliid+","+httputils._usucodigo+",null,'"+_databd+"',"+mostCurrent._txtvalor.getText()
+",'"+mostCurrent._txtreferencia.getText().replace("'","''")+"','"+mostCurrent._txtdescricao.getText().replace("'","''")
+"','"+mostCurrent._txtemail.getText().replace("'","''")+"'";
// The amount goes into the INSERT unquoted, exactly as typed, so only text that passed
// isDecimalNumber reaches this point.
if ((httputils._serverurl).equals("null")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Atenção estão faltando parametros para execução da pesquisa",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ExitApplication();
 }else {
httputils._poststring(mostCurrent.activityBA,"JobNovoBoleto",httputils._serverurl,_sql);
 };
 }
 }
return "";
}
/**
 * Accepts whatever BigDecimal can parse: "12.50", "-3" and "1E3" pass, while "", "12,5" and "abc"
 * fail.
 */
private static boolean isDecimalNumber(String text) {
try {
new java.math.BigDecimal(text);
return true;
} catch (NumberFormatException e) {
return false;
}
}
public static String  _btnshow_click() throws Exception{
// Replaces the screen with the help layout, sizes its panel to the full width and twice the screen
// height, and sets the help text.
mostCurrent._activity.LoadLayout("TelaAjuda",mostCurrent.activityBA);
mostCurrent._panelajuda.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._panelajuda.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent(200.0F,mostCurrent.activityBA));
mostCurrent._lblajuda.setText("Nesta tela você pode clicar no primeiro botão para retornar ou clicar no segundo botão para Incluir um boleto. Na lista de boletos você pode clicar no código de barras da lista que irá abrir o boleto.");
return "";
}
public static String  _btnvoltar_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _btnvoltarajuda_click() throws Exception{
// Leaving help rebuilds the list screen, which posts the boleto query again.
_montatelaboleto();
return "";
}
public static String  _closeapp() throws Exception{
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
public static boolean _confirmappexit() throws Exception{
// Always True, so _fsair_click always exits without asking.
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _fsair_click() throws Exception{
if (_confirmappexit()) { 
_closeapp();};
return "";
}
public static String  _globals() throws Exception{
// Runs on every creation and gives mostCurrent new wrapper objects before activity_create loads
// any layout.
mostCurrent._wbwtable = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._sm = new b4a.Contabilon.slidemenu();
mostCurrent._lstclientes = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._btnsalvar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txtvalor = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtdatavencto = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtreferencia = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtdescricao = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._chknaosoucliente = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._txtemail = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._scvtest = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnlsetup = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._webviewmenu = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._lblusuario = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnvoltar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnincluir = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnshow = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panel10 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgajuda = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblajuda = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnvoltar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnvoltarajuda = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panelajuda = new anywheresoftware.b4a.objects.PanelWrapper();
_urledicaoboleto = "";
// Each URL is cleared and then set, so every creation restores the same two link bases.
_urledicaoboleto = "http://www.portal.example/Sistema/ContBoletoApp.aspx";
_urlboleto = "";
_urlboleto = "http://www.portal.example/Sistema/ContBoleto.aspx";
mostCurrent._webviewxtras2 = new uk.co.martinpearman.b4a.webkit.WebViewExtras();
return "";
}
public static String  _jobdoneboletos(String _jobname) throws Exception{
// The three job names are checked by separate ifs, and each reply is handled by the one branch
// whose name matches.
if ((_jobname).equals("JobBoletos")) { 
StringBuilderWrapper _html = new StringBuilderWrapper();
_html.Initialize();
// Success and the reply body are looked up by httputils._serverurl rather than by job name.
if (httputils._issuccess(mostCurrent.activityBA,httputils._serverurl)) { 
JSONParser _json = new JSONParser();
_json.Initialize(httputils._getstring(mostCurrent.activityBA,httputils._serverurl));
// The CSS classes style the header row, the timestamp row and the two alternating row colours used
// below.
String _style = "table {width: 100%;border: 0px solid black;text-align: left; cellspacing:0px; color:#1E477B; font-size:12px;}"+" .LinhaCabecalho { font-weight: bold; color:#FFFFFF; background-color: #1E477B;\tborder-bottom: 0px solid white; }"+" .LinhaHora { background-color:WHITE; color:#1E477B }"+" .CorLinha1 { background-color: #B5C4DB; }"+" .CorLinha2 { background-color: #D6DEEB; }";
_html.Append("<html><body>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<style type='text/css'>").Append(_style).Append("</style>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<table >");
// The timestamp row spans 8 columns to match the eight header cells that follow.
_html.Append("<tr class='LinhaHora'><td align='left' colspan='8'>Data: "+httputils._getdatahorasistema(mostCurrent.activityBA)+"</td></tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<tr class='LinhaCabecalho'>");
_html.Append("<td>").Append("&nbsp;&nbsp;Código&nbsp;&nbsp;").Append("</td>");
_html.Append("<td>").Append("&nbsp;&nbsp;&nbsp;Boleto&nbsp;&nbsp;&nbsp;").Append("</td>");
_html.Append("<td>").Append("Referência").Append("</td>");
_html.Append("<td>").Append("Cliente").Append("</td>");
_html.Append("<td>").Append("&nbsp;&nbsp;Pago&nbsp;&nbsp;").Append("</td>");
_html.Append("<td>").Append("&nbsp;Data&nbsp;Pagamento&nbsp;").Append("</td>");
_html.Append("<td>").Append("&nbsp;&nbsp;&nbsp;Vencimento&nbsp;&nbsp;&nbsp;").Append("</td>");
_html.Append("<td>").Append("&nbsp;Valor&nbsp;R$&nbsp;").Append("</td>");
_html.Append("</tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
// The reply must be a JSON array of objects keyed by the column names chosen in _montatelaboleto.
List _mylist = _json.NextArray();
// An empty array gives a limit of -1, so the loop is skipped and the toast reports 0.
final int limit = _mylist.getSize()-1;
int _i;
for (_i = 0; _i <= limit; _i++) {
Map _parameters = new Map();
_parameters.setObject((Map.MyMap)(_mylist.Get(_i)));
// Even rows get CorLinha1 and odd rows CorLinha2, so rows 0, 2, 4 share one colour.
if (_i%2==0) { 
_html.Append("<tr class='CorLinha1'>");
 }else {
_html.Append("<tr class='CorLinha2'>");
 };
// Spaces become &nbsp; so names do not wrap; a missing value turns into the text "null" and is
// blanked.
String _nomecompleto = httputils._replace(mostCurrent.activityBA,BA.ObjectToString(_parameters.Get("CliNomeCompleto"))," ","&nbsp;");
if (_nomecompleto.equals("null")) { 
_nomecompleto = "";
 };
String _cliid = BA.ObjectToString(_parameters.Get("CliId"));
if (_cliid.equals("null")) { 
_cliid = "";
 };
String _bolinstrucao1 = BA.ObjectToString(_parameters.Get("BolInstrucao1"));
if (_bolinstrucao1.equals("null")) { 
_bolinstrucao1 = "";
 };
String _bolemails = BA.ObjectToString(_parameters.Get("BolEmails"));
if (_bolemails.equals("null")) { 
_bolemails = "";
 };
// the texts are URL-encoded so that spaces, quotes and ampersands reach the edit page as typed
String _linkedicao = "<a href='"+_urledicaoboleto+"?UsuId="+httputils._usucodigo+"&UsuNome="+java.net.URLEncoder.encode(httputils._usunome,"UTF-8")+"&BolId="+BA.ObjectToString(_parameters.Get("BolId"))+"&CodCli="+_cliid+"&NomeCli="+java.net.URLEncoder.encode(_nomecompleto.replace("&nbsp;"," "),"UTF-8")+"&Valor="+httputils._formatamoney(mostCurrent.activityBA,BA.ObjectToNumber(_parameters.Get("BolValorDocumento")))+"&Data="+BA.ObjectToString(_parameters.Get("BolVencimento"))+"&Titulo="+java.net.URLEncoder.encode(BA.ObjectToString(_parameters.Get("BolReferente")),"UTF-8")+"&Descricao="+java.net.URLEncoder.encode(_bolinstrucao1,"UTF-8")+"&Emails="+java.net.URLEncoder.encode(_bolemails,"UTF-8")+"'>"+BA.ObjectToString(_parameters.Get("BolId"))+"</a>";
_html.Append("<td align='center'><b>").Append(_linkedicao).Append("</b></td>");
// The second column is the asset icon linking to the boleto page for this BolId.
String _linkboleto = "<a href='"+_urlboleto+"?BolId="+BA.ObjectToString(_parameters.Get("BolId"))+"'><img src='file:///android_asset/icoboleto.png'></a>";
_html.Append("<td align='center'>").Append(_linkboleto).Append("</td>");
_html.Append("<td align='left'>").Append(httputils._replace(mostCurrent.activityBA,BA.ObjectToString(_parameters.Get("BolReferente"))," ","&nbsp;")).Append("</td>");
_html.Append("<td>").Append(_nomecompleto).Append("</td>");
String _databaixa = "";
// Only "S" counts as paid: it shows a blue SIM plus the formatted BolDataBaixa, while null or any
// other value shows a red NÃO and an empty date.
String _baixado = BA.ObjectToString(_parameters.Get("BolBaixado"));
String _pago;
if (_baixado.equals("null")) { 
_pago = "<font color='red'>NÃO</font>";
 }else if(_baixado.equals("S")) { 
_pago = "<font color='blue'>SIM</font>";
_databaixa = httputils._formatadata(mostCurrent.activityBA,BA.ObjectToString(_parameters.Get("BolDataBaixa")));
 }else {
_pago = "<font color='red'>NÃO</font>";
 };
_html.Append("<td  align='center'>").Append(_pago).Append("</td>");
_html.Append("<td align='center'>").Append(_databaixa).Append("</td>");
String _vencimento = httputils._formatadata(mostCurrent.activityBA,BA.ObjectToString(_parameters.Get("BolVencimento")));
_html.Append("<td  align='center'>").Append(_vencimento).Append("</td>");
_html.Append("<td align='right'>").Append(httputils._formatamoney(mostCurrent.activityBA,BA.ObjectToNumber(_parameters.Get("BolValorDocumento")))).Append("</td>").Append("</tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
 }
_html.Append("</table></body></html>");
// The finished page goes to _webviewmenu, and httputils._complete records the success.
mostCurrent._webviewmenu.LoadHtml(BA.ObjectToString(_html));
httputils._complete = anywheresoftware.b4a.keywords.Common.True;
// After the loop _i equals the row count: with 3 rows the loop exits at _i = 3 and the toast
// reports 3 boletos.
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Foram encontrados "+BA.NumberToString(_i)+" boletos.",anywheresoftware.b4a.keywords.Common.False);
 }else {
// On failure the error text goes only into the builder that is logged below, and the WebView keeps
// its old content.
_html.Append(httputils._erromensagem);
httputils._complete = anywheresoftware.b4a.keywords.Common.False;
 };
anywheresoftware.b4a.keywords.Common.Log("Listagem HTML Boletos "+BA.ObjectToString(_html));
 };
if ((_jobname).equals("JobClientes")) { 
String _sblabel = "";
// Loads the inclusion form into the scroll panel and reads the display metrics by reflection to
// choose between two layouts.
mostCurrent._scvtest.getPanel().LoadLayout("TelaBoletosIncluirPanel",mostCurrent.activityBA);
Reflection _ref = new Reflection();
_ref.Target = _ref.GetContext(processBA);
_ref.Target = _ref.RunMethod("getResources");
_ref.Target = _ref.RunMethod("getDisplayMetrics");
mostCurrent._imageview1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._lblusuario.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(95.0F,mostCurrent.activityBA));
// low-density screens
if (BA.ObjectToNumber(_ref.GetField("ydpi"))<120.0) { 
// Below 120 ydpi the panel is 240% of the screen height with the help button at 212 dip; otherwise
// it is 210% with the button at 240 dip.
mostCurrent._scvtest.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent(240.0F,mostCurrent.activityBA));
mostCurrent._scvtest.getPanel().setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._btnshow.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent(212));
 }else {
mostCurrent._scvtest.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent(210.0F,mostCurrent.activityBA));
mostCurrent._scvtest.getPanel().setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._btnshow.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent(240));
 };
mostCurrent._lblusuario.setText("INCLUSÃO DE BOLETO");
// The new event prefixes send list item clicks to _lstclientes_itemclick.
mostCurrent._webviewmenu.Initialize(mostCurrent.activityBA,"WebViewIncluir");
mostCurrent._lstclientes.Initialize(mostCurrent.activityBA,"lstClientes");
if (httputils._issuccess(mostCurrent.activityBA,httputils._serverurl)) { 
JSONParser _json = new JSONParser();
_json.Initialize(httputils._getstring(mostCurrent.activityBA,httputils._serverurl));
List _mylist = _json.NextArray();
final int limit = _mylist.getSize()-1;
for (int _i = 0; _i <= limit; _i++) {
Map _parameters = new Map();
_parameters.setObject((Map.MyMap)(_mylist.Get(_i)));
// _sblabel is overwritten on every row, so after the loop it holds the last row's name, or "" if
// the array was empty or the last name was null; the check below depends on that value.
_sblabel = BA.ObjectToString(_parameters.Get("CliNomeCompleto"));
String _itemid = BA.ObjectToString(_parameters.Get("CliId"));
if ((_sblabel).equals("null")) { 
_sblabel = "";
BA.ObjectToString(_parameters.Get("ERRO"));
 }else {
// The row shows "id-name" and carries the id as its value, which _lstclientes_itemclick stores.
mostCurrent._lstclientes.AddSingleLine2(_itemid+"-"+_sblabel,_itemid);
 };
 }
 };
// The list view is attached only when _sblabel is not empty; a failed request also leaves it empty
// and lands in the error branch.
if ((_sblabel).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.Log("Incluir Boleto Lista de Clientes ok="+_sblabel);
if (BA.ObjectToNumber(_ref.GetField("ydpi"))<120.0) { 
// Low density places the list at (10, 30) and then sizes it 90% wide by 205 dip; otherwise it is
// placed at (10, 90) and sized 95% by 315 dip.
mostCurrent._scvtest.getPanel().AddView(mostCurrent._lstclientes.getObject(),10,30,anywheresoftware.b4a.keywords.Common.PerXToCurrent(90.0F,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(200));
mostCurrent._panel1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._panel10.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(95.0F,mostCurrent.activityBA));
mostCurrent._panel10.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(210));
mostCurrent._lstclientes.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(90.0F,mostCurrent.activityBA));
mostCurrent._lstclientes.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(205));
mostCurrent._lstclientes.setFastScrollEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._scvtest.getPanel().AddView(mostCurrent._lstclientes.getObject(),10,90,anywheresoftware.b4a.keywords.Common.PerXToCurrent(95.0F,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(310));
mostCurrent._panel1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._panel10.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(95.0F,mostCurrent.activityBA));
mostCurrent._panel10.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(300));
mostCurrent._lstclientes.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(95.0F,mostCurrent.activityBA));
mostCurrent._lstclientes.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(315));
mostCurrent._lstclientes.setFastScrollEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
String _erro = httputils._erromensagem;
anywheresoftware.b4a.keywords.Common.Log("Incluir Boleto Lista de Clientes não ok "+_erro);
// Known connection failure texts become specific messages, and anything else becomes a generic
// "list unavailable" notice.
if (_erro.indexOf("No route to host")>0) { 
_erro = "Sem Conexão com o banco SQL. Verifique se você esta conectado na internet.";
 }else if(_erro.indexOf("Connect to timed out")>0) { 
_erro = "Não foi possível efetuar Conexão com o banco SQL! Verifique se você esta conectado a internet.";
 }else {
_erro = "Lista de clientes não disponivel!";
 };
anywheresoftware.b4a.keywords.Common.Msgbox(_erro,"Aviso",mostCurrent.activityBA);
 };
 };
if ((_jobname).equals("JobNovoBoleto")) { 
String _sblabel = "";
// Success only sets the label; the parsed reply is not read further.
if (httputils._issuccess(mostCurrent.activityBA,httputils._serverurl)) { 
JSONParser _json = new JSONParser();
_json.Initialize(httputils._getstring(mostCurrent.activityBA,httputils._serverurl));
_sblabel = "Boleto Incluido com Sucesso";
 };
// The message always joins label and error: a success with an empty error reads "Boleto Incluido
// com Sucesso-", and a failure starts with "-".
String _mensagem = _sblabel+"-"+httputils._erromensagem;
if (_mensagem.indexOf("No route to host")>0) { 
_mensagem = "Sem Conexão com o banco SQL. Verifique se você esta conectado na internet.";
 }else if(_mensagem.indexOf("Connect to timed out")>0) { 
_mensagem = "Não foi possível efetuar Conexão com o banco SQL! Verifique se você esta conectado a internet.";
 };
anywheresoftware.b4a.keywords.Common.Log("JobNovoBoleto="+_mensagem);
anywheresoftware.b4a.keywords.Common.Msgbox(_mensagem,"Aviso",mostCurrent.activityBA);
// The activity finishes after the message whatever the outcome, so a failed insert also leaves the
// form.
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _lstclientes_itemclick(int _position,Object _value) throws Exception{
// Stores the tapped row's CliId in httputils._cliid, the value _btnsalvar_click checks before
// saving.
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Selecionado cliente código "+BA.ObjectToString(_value),anywheresoftware.b4a.keywords.Common.False);
httputils._cliid = BA.ObjectToString(_value);
return "";
}
public static String  _montatelaboleto() throws Exception{
String _sql1 = "";
String _sqlorderby1 = "";
Reflection _ref = null;
// Sets the callback names that the job replies are routed by; _montatelainclusao and
// _btnsalvar_click rely on these values still being set.
httputils._callbackactivity = "TelaBoletos";
httputils._callbackjobdonesub = "JobDoneBoletos";
// At most 100 boletos; the left join keeps boletos without a matching client, whose name then
// comes back null.
_sql1 = "SELECT TOP 100 A.BolId, upper(A.BolReferente) as BolReferente, A.BolBaixado, A.BolDataBaixa, "+" A.BolVencimento, BolValorDocumento, upper(b.CliNomeCompleto) As CliNomeCompleto, "+" A.CliId, A.BolInstrucao1, A.BolEmails FROM Boleto A ";
_sql1 = _sql1+" left JOIN Cliente B ON A.CliId = B.CliId ";
_sql1 = _sql1+" WHERE A.UsuId="+httputils._usucodigo;
// Sorting by BolBaixado first groups boletos by their paid flag, newest BolId first within each
// group.
_sqlorderby1 = _sql1+" ORDER BY A.BolBaixado, A.BolId desc, B.CliNomeCompleto";
if ((httputils._serverurl).equals("null")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Atenção estão faltando parâmetros para execução da pesquisa",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ExitApplication();
 }else {
// The query is posted before the views are built; the reply handler writes into _webviewmenu,
// which is initialized a few lines below.
httputils._poststring(mostCurrent.activityBA,"JobBoletos",httputils._serverurl,_sqlorderby1);
mostCurrent._activity.LoadLayout("TelaMenu",mostCurrent.activityBA);
mostCurrent._scvtest.getPanel().LoadLayout("TelaListasHTML",mostCurrent.activityBA);
mostCurrent._lblusuario.setText("BOLETOS DO USUÁRIO");
mostCurrent._webviewmenu.Initialize(mostCurrent.activityBA,"WebViewMenu");
_ref = new Reflection();
_ref.Target = _ref.GetContext(processBA);
_ref.Target = _ref.RunMethod("getResources");
_ref.Target = _ref.RunMethod("getDisplayMetrics");
mostCurrent._imageview1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._lblusuario.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(95.0F,mostCurrent.activityBA));
// low-density screens
if (BA.ObjectToNumber(_ref.GetField("ydpi"))<120.0) { 
// Low density puts the WebView inside the scrolling panel at 80 dip from the top, 160% of the
// screen tall, and makes the panel 200% tall; otherwise it goes into _pnlsetup at 320 dip tall.
mostCurrent._scvtest.getPanel().AddView(mostCurrent._webviewmenu.getObject(),0,anywheresoftware.b4a.keywords.Common.DipToCurrent(80),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100.0F,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(160.0F,mostCurrent.activityBA));
mostCurrent._scvtest.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent(200.0F,mostCurrent.activityBA));
mostCurrent._scvtest.getPanel().setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._btnshow.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent(212));
 }else {
mostCurrent._pnlsetup.AddView(mostCurrent._webviewmenu.getObject(),0,anywheresoftware.b4a.keywords.Common.DipToCurrent(80),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100.0F,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(320));
mostCurrent._btnshow.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent(240));
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _slidemenu_click(Object _tag) throws Exception{
if (_tag.equals((Object)(1))) { 
 };
return "";
}
public static String  _wbwtable_click() throws Exception{
// Tapping the table WebView opens the slide menu held in _sm.
mostCurrent._sm._show();
return "";
}
}
