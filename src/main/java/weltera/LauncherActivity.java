/*
 * Routes intents to activities through Callback2.resolveIntent. LauncherActivity acts as a
 * trampoline: it resolves its own incoming intent, forwards the result through the shared
 * ActivityStarter and finishes, or finishes with result 0 when nothing resolves. ActivityStarter
 * builds intents from a URI string and resolves them with PackageManager fallbacks. It launches
 * each target either alone or stacked behind an explicit intent for the Continuation activity
 * class, so that back navigation from the target lands there. createPendingIntent builds the same
 * single or stacked form as a PendingIntent.
 */
package weltera;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.home.module.RendererBean.Continuation;
import app.adapter.list.bind.StringDecoder;
import app.download.DownloadResult.Keys.routing.Callback2;

import android.text.TextUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Resolves the incoming intent and forwards it to the matching activity.
 */
public final class LauncherActivity extends AppCompatActivity {
    static {
        StringDecoder.jpegQuality("");
        StringDecoder.jpegQuality("");
        StringDecoder.jpegQuality("");
    }

    /**
     * The DefaultConstructorMarker constructor only delegates to the no-argument one.
     */
    public static final ActivityStarter launcher = new LauncherActivity.ActivityStarter((DefaultConstructorMarker)null);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent baseIntent = getIntent();
        Callback2 resolver = Callback2.INSTANCE;
        Intent intent = resolver.resolveIntent(LauncherActivity.this, baseIntent);
        // Read from the original intent. If the caller did not start this activity as a new task,
        // FLAG_ACTIVITY_FORWARD_RESULT passes the target's result back to that caller, because
        // this activity finishes immediately.
        boolean NEW_TASK = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0;
        if (intent == null) {
            // Result code 0 is Activity.RESULT_CANCELED.
            setResult(0);
            finish();
            return;
        }
        if (!NEW_TASK) {
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        }

        // Passes hasOptedIn=true and requestCode2=true to startResolved. An internal target goes
        // to startActivityForResult with -1, which acts as a plain start. Any other target is
        // stacked above the base activity.
        ActivityStarter.startActivity2(launcher, LauncherActivity.this, intent, -1, true, true);
        finish();
    }

    public static final class ActivityStarter {

        public ActivityStarter() {
        }

        public ActivityStarter(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Static bridge that takes the starter explicitly. Its last two arguments arrive in
         * startResolved as hasOptedIn and requestCode2.
         */
        public static final boolean startActivity2(LauncherActivity.ActivityStarter $this, Context context, Intent intent, int requestCode, boolean restoreNotification, boolean appendFlag) {
            return $this.startResolved(context, intent, requestCode, restoreNotification, appendFlag);
        }

        /**
         * Builds an intent with a fixed action and the bid URI as data, adds the request code and
         * a prefixed custom-data string as extras, then tries three routes in order: Callback2's
         * resolver, the same intent restricted to one package, and any installed handler. Returns
         * false when none of them resolves, or when starting a target found by the generic-handler
         * route throws.
         */
        public final boolean resolveAndStart(Context context, String bid, int requestCode, String customData, boolean restoreNotification) {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent();
            intent.setAction(StringDecoder.jpegQuality(""));
            intent.setData(Uri.parse(bid));
            intent.putExtra(StringDecoder.jpegQuality(""), requestCode);
            // A null or empty customData is replaced by a fixed default before it is appended to
            // the prefix, so this extra is set in every case.
            intent.putExtra(StringDecoder.jpegQuality(""), Intrinsics.stringPlus(StringDecoder.jpegQuality(""),
                    (customData == null || TextUtils.isEmpty(customData)) ? StringDecoder.jpegQuality("") : customData));
            Intent baseIntent = intent;
            Callback2 resolver = Callback2.INSTANCE;
            Intent target = resolver.resolveIntent(context, baseIntent);
            // Stays false only on the generic-handler fallback. That false value makes
            // startResolved catch launch exceptions instead of letting them propagate.
            boolean hasOptedIn = false;
            if (target == null) {
                // Prefer the dedicated package, otherwise fall back to any handler.
                Intent adaptedIntent = new Intent(intent).setPackage(StringDecoder.jpegQuality(""));
                ComponentName rInfo = adaptedIntent.resolveActivity(packageManager);
                if (rInfo == null) {
                    ComponentName defaultRInfo = intent.resolveActivity(packageManager);
                    if (defaultRInfo != null) {
                        // setComponent returns the same intent, so target is the original intent
                        // pinned to the resolved component.
                        target = intent.setComponent(defaultRInfo);
                    } else {
                        target = null;
                    }
                } else {
                    target = adaptedIntent.setComponent(rInfo);
                    hasOptedIn = true;
                }
            } else {
                hasOptedIn = true;
            }

            if (target != null) {
                // restoreNotification arrives in startResolved's requestCode2 slot and decides
                // whether a non-internal target gets the base activity stacked beneath it.
                return startResolved(context, target, requestCode, hasOptedIn, restoreNotification);
            }
            return false;
        }

        /**
         * Returns null when the resolver finds no target. An internal target gets a
         * single-activity PendingIntent. Any other target gets getActivities with the base intent
         * first, so it opens with that activity below it in the back stack.
         */
        public final PendingIntent createPendingIntent(Context context, String bid, int requestCode, int flags, String customData) {
            PendingIntent pendingIntent;
            Intent intent = new Intent().setData(Uri.parse(bid));
            Callback2 resolver = Callback2.INSTANCE;
            Intent intent2 = resolver.resolveIntent(context, intent);
            if (intent2 != null) {
                // deepLinkIntent and extraIntent both refer to intent2, so the extra added here is
                // also present in the array passed to getActivities.
                Intent deepLinkIntent = intent2;
                deepLinkIntent.putExtra(StringDecoder.jpegQuality(""), Intrinsics.stringPlus(StringDecoder.jpegQuality(""),
                        (customData == null || TextUtils.isEmpty(customData)) ? StringDecoder.jpegQuality("") : customData));
                Intent extraIntent = intent2 ;
                if (isInternalIntent(deepLinkIntent)) {
                    pendingIntent = PendingIntent.getActivity(context, requestCode, deepLinkIntent, flags);
                } else {
                    Intent intent3 = createBaseIntent(context);
                    Intent[] intentArr = {intent3, extraIntent};
                    pendingIntent = PendingIntent.getActivities(context, requestCode, intentArr, flags);
                }
            } else {
                pendingIntent = null;
            }
            return pendingIntent;
        }


        /**
         * Targets marked hasOptedIn launch without an exception guard; other targets return false
         * if starting them throws. With requestCode2 set and a non-internal target, both intents
         * start from the application context, so requestCode is ignored. The first intent carries
         * FLAG_ACTIVITY_NEW_TASK because that context is not an activity.
         */
        public final boolean startResolved(Context context, Intent intent, int requestCode, boolean hasOptedIn, boolean requestCode2) {
            if (hasOptedIn) {
                if (requestCode2 && !isInternalIntent(intent)) {
                    Intent intent3 = createBaseIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent secondaryIntent = intent;
                    context.getApplicationContext().startActivities(new Intent[]{intent3, secondaryIntent});

                } else {
                    startActivitySafely(context, intent, requestCode);
                }
                return true;
            }
            try {
                startActivitySafely(context, intent, requestCode);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * From an Activity, startActivityForResult is used so that requestCode applies; a negative
         * code requests no result. Any other context needs FLAG_ACTIVITY_NEW_TASK to start an
         * activity, and this flag is added to the caller's intent in place.
         */
        public final void startActivitySafely(Context context, Intent intent, int requestCode) {
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
                return;
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.getApplicationContext().startActivity(intent);
        }

        /**
         * Explicit intent for the activity class supplied by Continuation. It is the lower entry
         * whenever two activities are stacked.
         */
        public final Intent createBaseIntent(Context context) {
            Intent intent = new Intent();
            Continuation resolver = Continuation.INSTANCE;
            intent.setClass(context, resolver.getActivityClass());
            return intent;
        }

        /**
         * An intent counts as internal when its explicit component's class name equals the
         * Continuation activity class or one fixed name. An intent without a component compares
         * null against both names.
         */
        public final boolean isInternalIntent(Intent intent) {
            ComponentName componentName = intent.getComponent();
            String className = componentName == null ? null : componentName.getClassName();
            Continuation resolver = Continuation.INSTANCE;
            return Intrinsics.areEqual(className, resolver.getActivityClass().getName()) || Intrinsics.areEqual(className, StringDecoder.jpegQuality(""));
        }
    }
}
