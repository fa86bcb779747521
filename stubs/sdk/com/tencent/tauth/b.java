// Stand-in for the QQ Connect SDK (com.tencent.tauth), which no registry serves; its class names are
// the obfuscated ones the app uses. "b" is the listener of a QQ action's outcome (IUiListener).
package com.tencent.tauth;

public interface b {
    void onComplete(Object response);

    void onError(int code, String message);

    void onCancel();
}
