package cn.credit.account.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

// Stand-in for the login SDK's phone-login screen (a sign-in service, not rebuilt): an empty page.
public class PhoneLoginActivity extends Activity {
    public static void startActivity(Context context, boolean lockerEnabled) {
        Intent intent = new Intent(context, PhoneLoginActivity.class);
        intent.putExtra("locker_enabled", lockerEnabled);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
