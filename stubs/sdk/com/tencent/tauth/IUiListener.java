// Stand-in for the QQ Connect SDK (com.tencent.tauth), which no registry serves, with only the members the
// app calls. IUiListener hears the outcome of a QQ action.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(int code, String message);

    void onCancel();
}
