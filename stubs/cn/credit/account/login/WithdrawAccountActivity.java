package cn.credit.account.login;

import android.app.Activity;

// Stand-in for the login SDK's account-withdrawal screen (a sign-in service, not rebuilt): an empty page.
public class WithdrawAccountActivity extends Activity {
}
