package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

// Stand-in (one-key sign-in SDK): a click on a view added to the sign-in page.
public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
