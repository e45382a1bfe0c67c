/*
 * Holds the signed-in user's session fields and sends POST requests to a server, each on its own
 * background thread. _poststring and _postfile build a body and content type and hand them to
 * _send. _send posts its result back to the main thread, where it stores the answer under its URL
 * in _answers, sets _job, _erromensagem and _complete, and then raises the sub named by
 * _callbackactivity and _callbackjobdonesub. Callers therefore set those two fields before
 * posting, and read _issuccess and _getstring with the same URL. The remaining methods are string
 * and date helpers with 1-based positions, and _process_globals resets every field except
 * _answers.
 */
package b4a.Contabilon;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * The user's session and the requests to the web service. A request runs off the main thread; its
 * answer is kept by URL and the sub _callbackjobdonesub of the module _callbackactivity gets the
 * job name on the main thread.
 */
public class httputils {
private static httputils mostCurrent = new httputils();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
public static String _callbackactivity = "";
public static String _callbackjobdonesub = "";
public static String _serverurl = "";
public static String _serverimage = "";
public static String _usuemail = "";
public static String _usunome = "";
public static String _usucodigo = "";
public static String _ususenha = "";
public static String _usucpfcnpj = "";
public static String _usuaceite = "";
public static String _usulinknf = "";
/**
 * Stays null until _process_globals replaces it with an empty array.
 */
public static String[] _usuconta = null;
/**
 * Each finished job sets this to true on the main thread; in this module only _process_globals
 * sets it back to false.
 */
public static boolean _complete = false;
public static String _job = "";
public static String _erromensagem = "";
public static String _cliid = "";
public static String _fonte = "";
public static String _categoriaid = "";
public static String _servicoid = "";
public static String _debitocredito = "";
public static String _imagemregistro = "";
public static String _stringsaldo = "";
public static String _stringvalidacao = "";
/**
 * Keyed by request URL, so two jobs posted to the same URL overwrite each other's answer. A failed
 * job stores null, which also wipes an earlier success for that URL. The map is written only
 * inside the main-thread runnable.
 */
private static final HashMap<String, String> _answers = new HashMap<String, String>();
public static String  _poststring(anywheresoftware.b4a.BA _ba,String _jobname,String _url,String _text) throws Exception{
// The text is sent as UTF-8 bytes, matching the charset named in the content type.
_send(_jobname,_url,"text/plain; charset=UTF-8",_text.getBytes("UTF-8"));
return "";
}
public static String  _postfile(anywheresoftware.b4a.BA _ba,String _jobname,String _url,String _dir,String _filename) throws Exception{
// The boundary is taken from the clock in hex. The same string opens the single part named "file"
// and, with a trailing "--", closes the body.
String _boundary = "---------------------------" + Long.toHexString(System.currentTimeMillis());
ByteArrayOutputStream _body = new ByteArrayOutputStream();
_body.write(("--"+_boundary+"\r\nContent-Disposition: form-data; name=\"file\"; filename=\""+_filename+"\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
// The whole file is read into memory before sending, and try-with-resources closes the stream even
// if the read throws.
try (InputStream _in = anywheresoftware.b4a.objects.streams.File.OpenInput(_dir,_filename)) {
_body.write(_in.readAllBytes());
}
// The closing delimiter ends in "--", which marks the end of the multipart body.
_body.write(("\r\n--"+_boundary+"--\r\n").getBytes("UTF-8"));
_send(_jobname,_url,"multipart/form-data; boundary="+_boundary,_body.toByteArray());
return "";
}
private static void _send(final String _jobname,final String _url,final String _contenttype,final byte[] _data) {
// The callback names are captured now, so changing the two fields before this job finishes does
// not redirect its callback.
final String _module = _callbackactivity;
final String _sub = _callbackjobdonesub;
new Thread(new Runnable() {
public void run() {
String _answer = null;
String _error = "";
try {
HttpURLConnection _c = (HttpURLConnection) new URL(_url).openConnection();
// The connect timeout is 30 s and the read timeout 60 s; a timeout throws into the catch below and
// becomes the error text.
_c.setConnectTimeout(30000);
_c.setReadTimeout(60000);
_c.setDoOutput(true);
_c.setRequestMethod("POST");
_c.setRequestProperty("Content-Type",_contenttype);
OutputStream _out = _c.getOutputStream();
_out.write(_data);
_out.close();
int _code = _c.getResponseCode();
// Codes of 400 and up read the error stream, which can be null and then gives empty text. For
// example, a 404 with body "x" leaves the answer null and the error "HTTP 404 x".
InputStream _in = _code < 400 ? _c.getInputStream() : _c.getErrorStream();
String _text = _in == null ? "" : new String(_in.readAllBytes(),"UTF-8");
if (_code < 400) {
_answer = _text;
}else {
_error = "HTTP "+_code+" "+_text;
};
} catch (Exception e) {
// Any exception, including a malformed URL or a timeout, leaves _answer null and stores its
// toString as the error.
_error = e.toString();
}
final String _result = _answer;
final String _message = _error;
// All shared state is written on the main thread before the sub is raised, so the handler sees
// _answers, _job and _erromensagem already set.
BA.handler.post(new Runnable() {
public void run() {
_answers.put(_url,_result);
_erromensagem = _message;
_job = _jobname;
_complete = true;
// The sub name is lowercased with BA.cul to match the lower-case event names used across these
// modules; the job name is its only argument.
BA.moduleBA(_module).raiseEvent(null,_sub.toLowerCase(BA.cul),_jobname);
}
});
}
}).start();
}
public static boolean  _issuccess(anywheresoftware.b4a.BA _ba,String _url) throws Exception{
// True only when the latest finished job for this URL succeeded; it is false before any job for it
// has finished.
return _answers.get(_url) != null;
}
public static String  _getstring(anywheresoftware.b4a.BA _ba,String _url) throws Exception{
return _answers.get(_url);
}
public static String  _getdata(anywheresoftware.b4a.BA _ba) throws Exception{
// Today's date as yyyyMMdd, which is the input format _formatadata and _formatadatabr expect.
return new java.text.SimpleDateFormat("yyyyMMdd",BA.cul).format(new java.util.Date());
}
public static String  _gethora(anywheresoftware.b4a.BA _ba) throws Exception{
return new java.text.SimpleDateFormat("HH:mm:ss",BA.cul).format(new java.util.Date());
}
public static String  _getdatahorasistema(anywheresoftware.b4a.BA _ba) throws Exception{
return _formatadatabr(_ba,_getdata(_ba))+" "+_gethora(_ba);
}
public static String  _formatadata(anywheresoftware.b4a.BA _ba,String _data) throws Exception{
// Any string that is not exactly 8 characters comes back unchanged; otherwise the yyyyMMdd parts
// are reordered, so "12345678" gives "78-56-1234".
if (_data.length()!=8) {
return _data;
};
return _data.substring(6,8)+"-"+_data.substring(4,6)+"-"+_data.substring(0,4);
}
public static String  _formatadatabr(anywheresoftware.b4a.BA _ba,String _data) throws Exception{
if (_data.length()!=8) {
return _data;
};
// Same reordering with slashes: "12345678" gives "78/56/1234".
return _data.substring(6,8)+"/"+_data.substring(4,6)+"/"+_data.substring(0,4);
}
public static String  _formatadatabd(anywheresoftware.b4a.BA _ba,String _data) throws Exception{
// The parser is non-lenient, so impossible input such as "99999999" fails to parse and returns ""
// instead of rolling over into another date.
java.text.SimpleDateFormat _in = new java.text.SimpleDateFormat("ddMMyyyy",BA.cul);
_in.setLenient(false);
// Anything other than exactly eight digits returns "" before any parsing is tried.
if (!_data.matches("[0-9]{8}")) {
return "";
};
try {
return new java.text.SimpleDateFormat("yyyyMMdd",BA.cul).format(_in.parse(_data));
} catch (java.text.ParseException e) {
return "";
}
}
public static String  _formatamoney(anywheresoftware.b4a.BA _ba,double _valor) throws Exception{
// Uses Brazilian grouping and decimal marks, so 1234.5 gives "1.234,50".
return String.format(new java.util.Locale("pt","BR"),"%,.2f",_valor);
}
public static String  _replace(anywheresoftware.b4a.BA _ba,String _text,String _find,String _replacewith) throws Exception{
return _text.replace(_find,_replacewith);
}
public static int  _instr(anywheresoftware.b4a.BA _ba,String _text,String _find) throws Exception{
// The result is 1-based and 0 means not found: ("abc","b") gives 1+1 = 2, and ("abc","z") gives
// -1+1 = 0.
return _text.indexOf(_find)+1;
}
public static int  _len(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
return _text.length();
}
public static String  _mid(anywheresoftware.b4a.BA _ba,String _text,int _start,int _length) throws Exception{
// The 1-based start is clamped into the text and the end is clipped to its length. So
// ("abcdef",3,2) gives from 2 and "cd", and ("abc",2,10) gives "bc".
int _from = Math.min(Math.max(_start-1,0),_text.length());
return _text.substring(_from,Math.min(_from+_length,_text.length()));
}
public static String  _trim(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
return _text.trim();
}
public static String  _process_globals() throws Exception{
_callbackactivity = "";
_callbackjobdonesub = "";
_serverurl = "";
_serverimage = "";
_usuemail = "";
_usunome = "";
_usucodigo = "";
_ususenha = "";
_usucpfcnpj = "";
_usuaceite = "";
_usulinknf = "";
// An empty array rather than null, so readers can take its length right after a reset.
_usuconta = new String[0];
_complete = false;
_job = "";
_erromensagem = "";
_cliid = "";
_fonte = "";
_categoriaid = "";
_servicoid = "";
_debitocredito = "";
_imagemregistro = "";
_stringsaldo = "";
_stringvalidacao = "";
return "";
}
}
