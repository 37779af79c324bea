/*
 * Records one-shot analytics events for a web ad page and the hand-off to the app whose package
 * name OpenWeChatAppUtil supplies, tracking five steps: page click/create, page load, the add-fans
 * action, opening the app, and the time spent there. Each log method runs only when the offer is
 * non-null and its own flag is still false, then sets that flag, so each event is sent at most
 * once per instance. logWebClickEvents stores webUrl and webCreateTime, and the later methods read
 * them. The load, add-fans and open-app steps each stamp SystemClock.elapsedRealtime() and report
 * the gap from an earlier step's mark, so calling them out of order yields -1 for a missing mark.
 * Every event is a Bundle tagged with the offer's uuid and placement id and sent through
 * EventReporter under the same numeric event id.
 */
package org.lorvaria.ssplib.webtrack;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import java.util.List;

import org.lorvaria.ssplib.SspAdOffer;
import org.lorvaria.ssplib.webtrack.until.OpenWeChatAppUtil;

import app.adapter.list.bind.StringDecoder;

import core.analytics.stats.EventReporter;
import platform.common.core.util.PackageUtil;
import app.AppContextHolder;

public final class SspWebEventHepler {
   /**
    * Empty from the constructor until logWebClickEvents stores the page URL; every later event
    * copies this value.
    */
   public String webUrl;
   /**
    * Timestamps from SystemClock.elapsedRealtime(), in milliseconds; 0 means the step has not been
    * logged, and the duration getters treat it as missing.
    */
   public long webCreateTime;
   public long webLoadTime;
   public long webOpenWechatTime;
   public long webAddFansTime;
   /**
    * Once-only guards, one per event; nothing shown resets them, so a fresh instance is needed to
    * report a second page visit.
    */
   public boolean isWebClickEvents;
   public boolean isWebLoadStatusEvents;
   public boolean isWebOpenWechatEvents;
   public boolean isWebAddFansEvents;
   public boolean isWebWechatStayTimeEvents;
   /**
    * A compile-time false constant, so every debug Log.i branch below never runs.
    */
   public static final boolean DEBUG = false;
   public static String TAG;
   public static final SspWebEventHepler.Companion Companion;

   // Time from page creation to load, or -1 when either mark is missing.
   private final long getWebLoadStatusTime() {
      return this.webCreateTime != 0L && this.webLoadTime != 0L ? this.webLoadTime - this.webCreateTime : -1L;
   }

   // Time from the add-fans action to opening WeChat, or -1 when either mark is missing.
   private final long getWebOpenWechatTime() {
      return this.webOpenWechatTime != 0L && this.webAddFansTime != 0L ? this.webOpenWechatTime - this.webAddFansTime : -1L;
   }

   // Time from page load to the add-fans action, or -1 when either mark is missing.
   private final long getWebAddFansTime() {
      return this.webAddFansTime != 0L && this.webLoadTime != 0L ? this.webAddFansTime - this.webLoadTime : -1L;
   }

   /**
    * Scans all installed packages (flags 0) and returns the versionName of the first one whose
    * package name matches OpenWeChatAppUtil's, or "" when none matches; PackageInfo.versionName
    * itself may be null for an installed package.
    */
   public final String getWechatVersionName(Context context) {
      String versionName = "";
      PackageManager packageManager = context.getPackageManager();
      List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
      int size = installedPackages.size();

      for(int i = 0; i < size; ++i) {
         PackageInfo info = installedPackages.get(i);
         if (info.packageName.equals(OpenWeChatAppUtil.Companion.getWECHAT_PACKGE_NAME())) {
            versionName = info.versionName;
            if (DEBUG) {
               Log.i(TAG, StringDecoder.jpegQuality("") + versionName);
            }
            break;
         }
      }

      return versionName;
   }

   /**
    * First step: stamps webCreateTime and stores webUrl, which the load-time gap and every later
    * event's URL field depend on, plus a wall-clock time from System.currentTimeMillis().
    */
   public final void logWebClickEvents(SspAdOffer offer, String webUrl) {
      if (offer != null && !isWebClickEvents) {
         this.webCreateTime = SystemClock.elapsedRealtime();
         Bundle bundle = new Bundle();
         bundle.putString(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
         String uuid = offer.getUuid$camera_app();
         bundle.putString(StringDecoder.jpegQuality(""), uuid);
         String adTitle = offer.getAdTitle();
         bundle.putString(StringDecoder.jpegQuality(""), adTitle);
         String adDescription = offer.getAdDescription();
         bundle.putString(StringDecoder.jpegQuality(""), adDescription);
         long currentTimeMillis = System.currentTimeMillis();
         bundle.putLong(StringDecoder.jpegQuality(""), currentTimeMillis);
         this.webUrl = webUrl;
         bundle.putString(StringDecoder.jpegQuality(""), webUrl);
         String adPlacementId = offer.getAdPlacementId();
         bundle.putString(StringDecoder.jpegQuality(""), adPlacementId);
         if (DEBUG) {
            Log.i(TAG, StringDecoder.jpegQuality("") + bundle);
         }

         EventReporter.getInstance().sendEvent(84018037, bundle);
         isWebClickEvents = true;
      }

   }

   /**
    * Stamps webLoadTime and reports the create-to-load gap; e.g. create at 1000 ms and load at
    * 1800 ms gives 800, but if logWebClickEvents never ran the gap is -1.
    */
   public final void logWebLoadStatusEvents(SspAdOffer offer, String loadStatus, String loadDetail) {
      if (offer != null && !isWebLoadStatusEvents) {
         this.webLoadTime = SystemClock.elapsedRealtime();
         Bundle bundle = new Bundle();
         bundle.putString(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
         String uuid = offer.getUuid$camera_app();
         bundle.putString(StringDecoder.jpegQuality(""), uuid);
         bundle.putString(StringDecoder.jpegQuality(""), loadStatus);
         // Read after webLoadTime is set on the line above, so the only missing mark possible here
         // is webCreateTime.
         long loadStatusTime = this.getWebLoadStatusTime();
         bundle.putLong(StringDecoder.jpegQuality(""), loadStatusTime);
         bundle.putString(StringDecoder.jpegQuality(""), loadDetail);
         String currentUrl = this.webUrl;
         bundle.putString(StringDecoder.jpegQuality(""), currentUrl);
         String adPlacementId = offer.getAdPlacementId();
         bundle.putString(StringDecoder.jpegQuality(""), adPlacementId);
         if (DEBUG) {
            Log.i(TAG, StringDecoder.jpegQuality("") + bundle);
         }

         EventReporter.getInstance().sendEvent(84018037, bundle);
         isWebLoadStatusEvents = true;
      }

   }

   /**
    * Reports the gap from the add-fans mark to now, so logWebAddFansEvents must run first or the
    * value is -1.
    */
   public final void logWebOpenWechatEvents(SspAdOffer offer, String openDetail) {
      if (offer != null && !isWebOpenWechatEvents) {
         this.webOpenWechatTime = SystemClock.elapsedRealtime();
         Bundle bundle = new Bundle();
         bundle.putString(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
         String uuid = offer.getUuid$camera_app();
         bundle.putString(StringDecoder.jpegQuality(""), uuid);
         bundle.putString(StringDecoder.jpegQuality(""), openDetail);
         long openWechatTime = this.getWebOpenWechatTime();
         bundle.putLong(StringDecoder.jpegQuality(""), openWechatTime);
         // The debug output prints the bundle before the placement id and URL below are added.
         if (DEBUG) {
            Log.i(TAG, StringDecoder.jpegQuality("") + bundle);
         }

         String adPlacementId = offer.getAdPlacementId();
         bundle.putString(StringDecoder.jpegQuality(""), adPlacementId);
         String currentUrl = this.webUrl;
         bundle.putString(StringDecoder.jpegQuality(""), currentUrl);
         EventReporter.getInstance().sendEvent(84018037, bundle);
         isWebOpenWechatEvents = true;
      }

   }

   /**
    * Stamps webAddFansTime and reports the load-to-add-fans gap, along with whether the target app
    * is installed, its version name and its login status; statusFlag only selects between two
    * fixed strings.
    */
   public final void logWebAddFansEvents(SspAdOffer offer, String addFansDetail, boolean statusFlag) {
      String installedValue;
      String statusValue;
      String loginStatus;
      String versionName;
      Bundle bundle;
      if (offer != null && !isWebAddFansEvents) {
         // Both the install check and the version lookup use the shared application context from
         // AppContextHolder rather than a caller-supplied one.
         installedValue = PackageUtil.isPackageInstalled(AppContextHolder.getContext(), OpenWeChatAppUtil.Companion.getWECHAT_PACKGE_NAME())
               ? StringDecoder.jpegQuality("")
               : StringDecoder.jpegQuality("");

         statusValue = statusFlag ? StringDecoder.jpegQuality("") : StringDecoder.jpegQuality("");

         this.webAddFansTime = SystemClock.elapsedRealtime();
         bundle = new Bundle();
         bundle.putString(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
         String uuid = offer.getUuid$camera_app();
         bundle.putString(StringDecoder.jpegQuality(""), uuid);
         // Needs logWebLoadStatusEvents to have run earlier; otherwise webLoadTime is 0 and this
         // is -1.
         long addFansTime = this.getWebAddFansTime();
         bundle.putLong(StringDecoder.jpegQuality(""), addFansTime);
         bundle.putString(StringDecoder.jpegQuality(""), addFansDetail);
         bundle.putString(StringDecoder.jpegQuality(""), installedValue);
         Context context = AppContextHolder.getContext();
         versionName = this.getWechatVersionName(context);
         bundle.putString(StringDecoder.jpegQuality(""), versionName);
         // String concatenation turns whatever getWechatLoginStatus returns into text for
         // putString.
         loginStatus = "" + OpenWeChatAppUtil.Companion.getWechatLoginStatus();
         bundle.putString(StringDecoder.jpegQuality(""), loginStatus);
         bundle.putString(StringDecoder.jpegQuality(""), statusValue);
         if (DEBUG) {
            Log.i(TAG, StringDecoder.jpegQuality("") + bundle);
         }

         String adPlacementId = offer.getAdPlacementId();
         bundle.putString(StringDecoder.jpegQuality(""), adPlacementId);
         String currentUrl = this.webUrl;
         bundle.putString(StringDecoder.jpegQuality(""), currentUrl);
         EventReporter.getInstance().sendEvent(84018037, bundle);
         isWebAddFansEvents = true;
      }

   }

   /**
    * Unlike the other steps it sets no timestamp; stayTime is taken as given from the caller and
    * stored unchanged.
    */
   public final void logWebRecordWechatStayTimeEvents(SspAdOffer offer, long stayTime) {
      if (offer != null && !isWebWechatStayTimeEvents) {
         Bundle bundle = new Bundle();
         bundle.putString(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
         String uuid = offer.getUuid$camera_app();
         bundle.putString(StringDecoder.jpegQuality(""), uuid);
         bundle.putLong(StringDecoder.jpegQuality(""), stayTime);
         if (DEBUG) {
            Log.i(TAG, StringDecoder.jpegQuality("") + bundle);
         }

         String adPlacementId = offer.getAdPlacementId();
         bundle.putString(StringDecoder.jpegQuality(""), adPlacementId);
         String currentUrl = this.webUrl;
         bundle.putString(StringDecoder.jpegQuality(""), currentUrl);
         EventReporter.getInstance().sendEvent(84018037, bundle);
         isWebWechatStayTimeEvents = true;
      }

   }

   /**
    * Starts webUrl as "" so events sent before logWebClickEvents carry an empty string, not null.
    */
   public SspWebEventHepler() {
      String initialUrl = "";
      this.webUrl = initialUrl;
   }

   static {
      // TAG is set before Companion is created, and the final value of TAG is whatever the second
      // assignment below yields.
      TAG = StringDecoder.jpegQuality("");
      Companion = new SspWebEventHepler.Companion();
      TAG = StringDecoder.jpegQuality("");
   }

   /**
    * Holds no state or members; it exists only as the single static Companion instance.
    */
   public static final class Companion {
      public Companion() {
      }
   }
}
