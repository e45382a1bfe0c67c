/*
 * Holds one instance method, _show, which takes no input and returns "".
 */
package b4a.Contabilon;

/** Class module that telaboletos creates; no file holds its menu, so showing it does nothing. */
public class slidemenu {
public String  _show() throws Exception{
return "";
}
}
