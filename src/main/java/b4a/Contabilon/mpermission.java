/*
 * Checks and requests Android runtime permissions through a JavaObject bound to the calling
 * context. _initialize must run first: innerInitialize runs class_globals, which creates _jo and
 * _p, and then _jo is pointed at the context. After that, _checkpermission and the four request
 * methods call checkSelfPermission or requestPermissions on that object by name. Requests for
 * several permissions pass request code 1 and single requests pass code 2; the rationale variants
 * show a message box before requesting.
 */
package b4a.Contabilon;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class mpermission extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Static, so all instances share one sub table, filled from this class's methods by the first
 * innerInitialize call.
 */
private static HashMap<String, Method> htSubs;
public Common __c = null;
public JavaObject _jo = null;
public Phone _p = null;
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
/**
 * The BA is created once per instance, but class_globals runs on every call, in shell mode by
 * reflection and otherwise as an event, so _jo and _p are replaced each time.
 */
private void innerInitialize(BA _ba) throws Exception{
if (this.ba == null) {
this.ba = new BA(_ba, this, htSubs, "b4a.Contabilon.mpermission");
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(this.ba)) {
getClass().getMethod("_class_globals", mpermission.class).invoke(this, new Object[]{null});
} else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}
public boolean _checkpermission(String _permission) throws Exception{
if (_p.getSdkVersion()>=android.os.Build.VERSION_CODES.M) { 
// checkSelfPermission returns an int that is compared with PERMISSION_GRANTED, so any other value,
// such as a denial, gives false.
if (true) return (int) BA.ObjectToNumber(_jo.RunMethod("checkSelfPermission",new Object[]{(Object)(_permission)}))==android.content.pm.PackageManager.PERMISSION_GRANTED;
 }else if(_p.getSdkVersion()<android.os.Build.VERSION_CODES.M) { 
// Below API 23 (M) permissions are granted at install time, so this reports true without asking.
if (true) return __c.True;
 }else {
if (true) return __c.False;
 };
return false;
}
public String  _class_globals() throws Exception{
_jo = new anywheresoftware.b4j.object.JavaObject();
_p = new anywheresoftware.b4a.phone.Phone();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_jo.InitializeContext(this.ba);
return "";
}
public String  _requestmultiplepermissions(Object _permissionobject) throws Exception{
// The permission object is passed through unchanged, so it must already be a String array that
// requestPermissions accepts.
_jo.RunMethod("requestPermissions",new Object[]{_permissionobject,(Object)(1)});
return "";
}
public String  _requestmultiplepermissionswithrationale(Object _permissionobject,String _rationale) throws Exception{
// The rationale is shown with an empty title, and only then is the request sent.
anywheresoftware.b4a.keywords.Common.Msgbox(_rationale,"",getActivityBA());
_jo.RunMethod("requestPermissions",new Object[]{_permissionobject,(Object)(1)});
return "";
}
public String  _requestpermission(String _permission) throws Exception{
// The single permission is wrapped in a one-element array because requestPermissions takes an
// array.
_jo.RunMethod("requestPermissions",new Object[]{(Object)(new String[]{_permission}),(Object)(2)});
return "";
}
public String  _requestpermissionwithrationale(String _permission,String _rationale) throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox(_rationale,"",getActivityBA());
_jo.RunMethod("requestPermissions",new Object[]{(Object)(new String[]{_permission}),(Object)(2)});
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception{
// Stores the sender and returns SubNotFound, signalling that no sub is dispatched by this method.
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
