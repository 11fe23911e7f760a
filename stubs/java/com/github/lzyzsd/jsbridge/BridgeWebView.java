// Stand-in for the lzyzsd JsBridge library: a WebView that passes messages between the page and
// native handlers registered by name.
//
// Page to native: the page calls WebViewJavascriptBridge.callHandler(handlerName, data, callbackId).
// The handler runs on the main thread; its answer comes back to the page as
// window.onBridgeCallback(callbackId, answer).
// Native to page: send(data) calls window.onBridgeMessage(data).
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    public static final String BRIDGE_NAME = "WebViewJavascriptBridge";

    private final Map<String, BridgeHandler> mHandlers = new HashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsBridge(), BRIDGE_NAME);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        mHandlers.put(handlerName, handler);
    }

    public void send(String data) {
        runScript("window.onBridgeMessage && window.onBridgeMessage(" + JSONObject.quote(data) + ");");
    }

    /** Runs the script on the main thread, where the WebView must be called. */
    private void runScript(final String script) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(script, null);
            }
        });
    }

    /** The object the page sees as WebViewJavascriptBridge. */
    public class JsBridge {
        @JavascriptInterface
        public void callHandler(final String handlerName, final String data, final String callbackId) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    BridgeHandler handler = mHandlers.get(handlerName);
                    if (handler == null) {
                        return;
                    }
                    handler.handler(data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String answer) {
                            runScript("window.onBridgeCallback && window.onBridgeCallback("
                                    + JSONObject.quote(callbackId) + ", " + JSONObject.quote(answer) + ");");
                        }
                    });
                }
            });
        }
    }
}
