// Stand-in for the WebViewExtras library: the app only constructs it.
package uk.co.martinpearman.b4a.webkit;

public class WebViewExtras {
}
