/*
 * Builds an account-selection popup over an activity and writes the chosen entry into
 * main._language as a code. _initialize stacks three views on the given activity in order: a
 * transparent full-screen panel that takes taps meant for the views beneath, a shadow panel offset
 * by 2dip, and the main panel. The main panel holds a label, a spinner filled from
 * httputils._usuconta and preselected from main._language, and a "Próximo" button. Spinner choices
 * set main._language. The button removes the popup and asks main to run refresh_sv. _bg_color
 * colours the main and shadow panels once they exist.
 */
package b4a.Contabilon;

import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class settings_menu extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Static, so all instances share one sub table, loaded on the first innerInitialize.
 */
private static HashMap<String, Method> htSubs;
public Common __c = null;
public PanelWrapper _main_pn = null;
public PanelWrapper _shadow_pn = null;
public ColorDrawable _cd = null;
public ColorDrawable _cd2 = null;
public SpinnerWrapper _sp = null;
public LabelWrapper _lb_lang = null;
public ButtonWrapper _closebt = null;
public PanelWrapper _pn_scroll_disable = null;
/**
 * Replaced in _initialize by the activity passed in; _closebt_click removes the blocking panel
 * from it.
 */
public ActivityWrapper _main_act = null;
public httputils2service _httputils2service = null;
public dateutils _dateutils = null;
public main _main = null;
public telamenu _telamenu = null;
public telalancamentos _telalancamentos = null;
public telapendencias _telapendencias = null;
public telaboletos _telaboletos = null;
public telaboletoinclusao _telaboletoinclusao = null;
public teladebitocredito _teladebitocredito = null;
public teladebcredincluir _teladebcredincluir = null;
public httputils _httputils = null;
public scale _scale = null;
public httputilsservice _httputilsservice = null;
public multipartpost _multipartpost = null;
public starter _starter = null;
public telaabout _telaabout = null;
public dbutils _dbutils = null;
public telawait _telawait = null;
private void innerInitialize(BA _ba) throws Exception{
if (this.ba == null) {
this.ba = new BA(_ba, this, htSubs, "b4a.Contabilon.settings_menu");
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(this.ba)) {
getClass().getMethod("_class_globals", settings_menu.class).invoke(this, new Object[]{null});
} else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}
/**
 * Both drawables use the same corner radius. The main panel gets _col and the shadow gets
 * _col_shadow.
 */
public String  _bg_color(int _col,int _col_shadow,int _radius) throws Exception{
_cd.Initialize(_col,_radius);
_cd2.Initialize(_col_shadow,_radius);
_main_pn.setBackground(_cd.getObject());
_shadow_pn.setBackground(_cd2.getObject());
return "";
}
public String  _class_globals() throws Exception{
_main_pn = new anywheresoftware.b4a.objects.PanelWrapper();
_shadow_pn = new anywheresoftware.b4a.objects.PanelWrapper();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_sp = new anywheresoftware.b4a.objects.SpinnerWrapper();
_lb_lang = new anywheresoftware.b4a.objects.LabelWrapper();
_closebt = new anywheresoftware.b4a.objects.ButtonWrapper();
_pn_scroll_disable = new anywheresoftware.b4a.objects.PanelWrapper();
_main_act = new anywheresoftware.b4a.objects.ActivityWrapper();
_cd2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
return "";
}
public String  _closebt_click() throws Exception{
// The main and shadow panels go first because they were added after the blocking panel. Example:
// with 5 views before the popup, the blocker sits at index 5, the shadow at 6 and the main panel
// at 7; removing those two leaves 6 views, so index 5 is the blocker.
_main_pn.RemoveView();
_shadow_pn.RemoveView();
// removes the touch-blocking panel added last to the activity
_main_act.RemoveViewAt((int) (_main_act.getNumberOfViews()-1));
// Asks the main activity module to run refresh_sv once the popup is gone.
anywheresoftware.b4a.keywords.Common.CallSubNew(this.ba,(Object)(main.getObject()),"refresh_sv");
return "";
}
/**
 * Click handler for the blocking panel; taps on it do nothing.
 */
public String  _disable_scroll_click() throws Exception{
return "";
}
/**
 * _l, _t, _width and _height give the main panel's position and size in pixels on _w.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _w,int _l,int _t,int _width,int _height) throws Exception{
innerInitialize(_ba);
_main_act = _w;
_main_pn.Initialize(this.ba,"main_pn");
_shadow_pn.Initialize(this.ba,"shadow");
_pn_scroll_disable.Initialize(this.ba,"disable_scroll");
// Added first and covering 100% of the activity, so the shadow and main panels added afterwards
// lie on top of it.
_main_act.AddView((android.view.View)(_pn_scroll_disable.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),this.ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),this.ba));
_pn_scroll_disable.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Shifted 2dip right and down and 2dip larger. At a density of 2, l=20, t=40, w=300, h=400 gives a
// shadow at 24,44 sized 304x404.
_w.AddView((android.view.View)(_shadow_pn.getObject()),(int) (_l+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (_width+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (_height+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_shadow_pn.SetLayout((int) (_l+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (_width+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (_height+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_w.AddView((android.view.View)(_main_pn.getObject()),_l,_t,_width,_height);
_main_pn.SetLayout(_l,_t,_width,_height);
_sp.Initialize(this.ba,"spin");
_lb_lang.Initialize(this.ba,"");
// Spinner starts at 7% of the panel height with 10dip side margins; setTop(90) later replaces that
// top.
_main_pn.AddView((android.view.View)(_sp.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_main_pn.getHeight()*0.07),(int) (_main_pn.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// Placed 20dip above the spinner, but setTop(10) later moves it to a fixed position.
_main_pn.AddView((android.view.View)(_lb_lang.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_sp.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (_main_pn.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
{
final int step60 = 1;
// An empty array gives a limit of -1, so the loop body never runs.
final int limit60 = (int) (httputils._usuconta.length-1);
for (int _i = 0 ; (step60 > 0 && _i <= limit60) || (step60 < 0 && _i >= limit60); _i = ((int)(0 + _i + step60)) ) {
String _s = "";
// Entries are trimmed and blank ones skipped. Duplicate entries are added again.
if (((httputils._usuconta[_i].trim()).equals("") == false)) { 
_s = httputils._usuconta[_i].trim();};
if ((_s).equals("") == false) { 
_sp.Add(_s);
 };
 }
};
_lb_lang.setText((Object)("Selecione a conta para lançamento"));
_lb_lang.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
// A raw pixel value, not dip, so the gap changes with screen density.
_lb_lang.setTop((int) (10));
// NL, EN and DE preselect the matching account; any other value keeps the spinner's default
// selection.
switch (BA.switchObjectToInt(main._language,"NL","EN","DE")) {
case 0: {
_sp.setSelectedIndex(_sp.IndexOf("Conta Itaú 1"));
 break; }
case 1: {
_sp.setSelectedIndex(_sp.IndexOf("Conta Itaú 2"));
 break; }
case 2: {
_sp.setSelectedIndex(_sp.IndexOf("Caixa"));
 break; }
}
;
_sp.setTop((int) (90));
_closebt.Initialize(this.ba,"closebt");
// 50dip tall and 60dip above the panel bottom, leaving a 10dip bottom margin.
_main_pn.AddView((android.view.View)(_closebt.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_main_pn.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),(int) (_main_pn.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_closebt.setText((Object)("Próximo"));
return "";
}
public String  _spin_itemclick(int _position,Object _item) throws Exception{
// The accounts that _initialize pre-selects for NL, EN and DE; other items leave main._language unchanged.
switch (BA.switchObjectToInt(_item,"Conta Itaú 1","Conta Itaú 2","Caixa","Czech","Spain")) {
case 0: {
main._language = "NL";
 break; }
case 1: {
main._language = "EN";
 break; }
case 2: {
main._language = "DE";
 break; }
// CZ and ES can be stored here, but _initialize has no preselection for them.
case 3: {
main._language = "CZ";
 break; }
case 4: {
main._language = "ES";
 break; }
}
;
// Logs the main panel's child count (label, spinner and button after _initialize).
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_main_pn.getNumberOfViews()));
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception{
// Stores the sender and returns SubNotFound, signalling that no sub is dispatched by this method.
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
