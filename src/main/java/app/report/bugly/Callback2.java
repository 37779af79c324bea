/*
 * Configures Bugly crash reporting from install details (channel, version, process, device id) and
 * starts it, all in one static call made with the Application.
 */
package app.report.bugly;

import android.app.Application;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.crashreport.CrashReport;

import app.adapter.list.bind.StringDecoder;

import core.app.context.InstallInfo;

public class Callback2 {
    // Sets up the Bugly crash reporting strategy and starts Bugly.
    public static void init(Application context) {
        BuglyStrategy strategy = new BuglyStrategy();
        strategy.setAppChannel(StringDecoder.jpegQuality("") + InstallInfo.getChannel());
        strategy.setAppVersion(InstallInfo.getVersionName());
        // Reports are uploaded from this process only when InstallInfo marks it the main process.
        strategy.setUploadProcess(InstallInfo.isMainProcess());
        CrashReport.putUserData(context, StringDecoder.jpegQuality(""), InstallInfo.getDeviceId());
        // Runs last so that Bugly starts with the strategy and user data set above; the false
        // argument turns off Bugly's debug mode.
        Bugly.init(context, StringDecoder.jpegQuality(""), false, strategy);
    }
}
