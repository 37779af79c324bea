/*
 * Models one ad offer parsed from a server JSON object and drives the tracking of its lifecycle
 * events. fromJsonObject fills the display fields and sorts the tracking URL arrays into per-event
 * lists. The impression, click, download, install and deep-link callbacks then fire those lists
 * through SspAdTrack and send events through SspReporter, most of them guarded by one-shot boolean
 * latches. urlMacroMap is shared state: setImpressioned and the setMacro methods fill it, and
 * replaceUrlMacro writes its values into URLs before some lists are tracked. The expected order is
 * fromJsonObject, then setImpressioned, then click, download and install callbacks, with destroy
 * releasing the preload wrapper and the macros.
 */
package org.lorvaria.ssplib

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.annotation.AnyThread

import java.util.UUID

import org.bun.mittmdid.help.MiitHelper
import org.lorvaria.ssplib.net.ParamHelper
import org.lorvaria.ssplib.util.Util
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import app.AppContextHolder as ContextHolder
import base.common.env.TelephonyHelper
import app.adapter.list.bind.StringDecoder
import org.lorvaria.ssplib.SspSdkKt.DEBUG

/**
 * Every lateinit field here is assigned only in fromJsonObject, so on an instance made directly
 * with the constructor, reading any of them throws UninitializedPropertyAccessException.
 */
class SspAdOffer {
    lateinit var adPlacementId: String
        private set
    /**
     * Stays "" when the offer's image array has no first object.
     */
    var adMainImageUrl: String = ""
        private set
    lateinit var adTitle: String
        private set
    lateinit var adDescription: String
        private set
    lateinit var adCallToAction: String
        private set
    lateinit var adIconUrl: String
        private set
    /**
     * Publicly writable; fromJsonObject sets it from an optional field, giving "" when that field
     * is absent.
     */
    var mFromSourceText: String = ""
    lateinit var videoCoverImageUrl: String
        private set
    /**
     * When set through setAdCallToActionView before the impression, its on-screen rectangle is
     * stored under the button-area macro; when null, that macro is left unset.
     */
    private var mAdCallToActionView: View? = null
    internal lateinit var adApplicationId: String
    internal lateinit var adDownloadUrl: String
    internal lateinit var adDeepLink: String
    internal lateinit var appMarketDeepLink: String
    internal lateinit var adClickUrl: String
    /**
     * Impression URLs are stored with the device-id suffix from buildClickTrackingUrl already
     * appended, while the click URLs below are stored exactly as received.
     */
    private lateinit var adTrackUrlsImpression: List<String>
    private lateinit var adTrackUrlsClick: List<String>
    var mPositionId: String
    /**
     * Defaults to 7200 seconds in init and is replaced only by a non-zero value from the JSON.
     */
    internal var expireTimeSec: Long
    var videoDuration: Int = 0
        private set
    /**
     * Latches to true once any replaceUrlMacro call substitutes at least one macro; no shown code
     * sets it back to false.
     */
    var mHasUrlMacro: Boolean = false
    var mAcceptId: String

    internal var video_endcover: String
    internal var appName: String
    internal var appVer: String
    internal var appSize: String
    internal var privacyURL: String
    internal var permissionListURL: String
    internal var advertiserName: String
    internal var appIconUrl: String
    internal var viewRatio: Int = 0
    internal var videoMinDuration: Int = 0
    @JvmField var openActionText: String
    var videoHeight: Int = 0
    var videoWidth: Int = 0
    /**
     * Starts at -1, but fromJsonObject overwrites it with optInt, which yields 0 when the field is
     * absent.
     */
    internal var contentType: Int? = -1

    /**
     * The video progress and pause lists are filled from the video track array in fromJsonObject;
     * each list may hold several URLs.
     */
    internal var urlVTPlayStart: MutableList<String>
    internal var urlVTPlayOneQuarter: MutableList<String>
    internal var urlVTPlayHalf: MutableList<String>
    internal var urlVTPlayThreeQuarter: MutableList<String>
    internal var urlVTPlayComplete: MutableList<String>
    internal var urlVTPause: MutableList<String>
    internal var clickType: String

    /**
     * Null unless the JSON has the key and its value can be read as an Int.
     */
    var biddingPrice: Int? = null

    /**
     * A fresh random UUID per parsed offer, used as the request-id macro value at impression time.
     */
    internal lateinit var uuid: String
    internal lateinit var rawData: String
    internal lateinit var adType: SspAdConstants.AD_TYPE

    /**
     * One-shot latches: each stays false until its first matching callback and then stays true, so
     * that event is reported at most once per offer.
     */
    private var mClicked: Boolean = false
    internal var mImpressioned: Boolean = false
    private var mDeepLinkOpened: Boolean = false
    private var mIsOpeningDeepLink: Boolean = false
    private var mMarketDeepLinkOpened: Boolean = false
    private var mIsOpeningMarketDeepLink: Boolean = false
    internal var isDownloading: Boolean = false
        private set
    private var mDownloadClickOpenApp = false
    private var mDownloadStarted: Boolean = false
    private var mDownloadFinished: Boolean = false
    private var mInstallStarted: Boolean = false
    private var mInstallFinished: Boolean = false
    private var mReporterClickAction: Boolean = false
    private var mClickDownloadNotify: Boolean = false

    private var mReporterDownloaded: Boolean = false
    /**
     * Volatile because onCloseTracked may run on any thread, so a write of the latch on one thread
     * is seen by a later read on another.
     */
    @Volatile private var mReporterCloseTrack = false
    /**
     * Reporter bound to this offer; each new... call builds one event and report() sends it.
     */
    internal val reporter = SspReporter.Factory(this)

    /**
     * Besides storing the wrapper, the setter hands this offer to it, so the wrapper and the offer
     * refer to each other until destroy clears the field.
     */
    internal var webViewPreloadWrapper: SspWebViewWrapper? = null
        internal set(preloadWrapper) {
            field = preloadWrapper
            preloadWrapper?.setMAdOffer(this)
        }

    /**
     * Per-event URL lists filled from the tracking arrays in fromJsonObject and sent by the
     * matching on... callback.
     */
    private val adTrackUrlsDownloadStart = mutableListOf<String>()
    private val adTrackUrlsDownloadFinished = mutableListOf<String>()
    private val adTrackUrlsInstallStart = mutableListOf<String>()
    private val adTrackUrlsInstallFinished = mutableListOf<String>()
    private val adTrackUrlsFirstLaunch = mutableListOf<String>()

    private val adTrackUrlsGotoDeepLink = mutableListOf<String>()
    private val adTrackUrlsGotoDeepLinkSucceeded = mutableListOf<String>()
    private val adTrackUrlsGotoDeepLinkFailed = mutableListOf<String>()

    private val adTrackUrlsGotoMarketDeepLink = mutableListOf<String>()
    private val adTrackUrlsGotoMarketDeepLinkSucceeded = mutableListOf<String>()
    private val adTrackUrlsGotoMarketDeepLinkFailed = mutableListOf<String>()
    private val adTrackUrlsInstallFinishedFromMarket = mutableListOf<String>()

    /**
     * Maps a macro key to the value replaceUrlMacro puts in its place; writing an existing key
     * replaces the old value, and destroy empties the map.
     */
    var urlMacroMap: HashMap<String, String> = HashMap<String, String>()
        private set

    init {
        // 60 * 60 * 2 = 7200 seconds.
        expireTimeSec = (60 * 60 * 2).toLong()
        mAcceptId = StringDecoder.decode("")
        mPositionId = ""

        video_endcover = ""
        appName = ""
        appVer = ""
        appSize = ""
        privacyURL = ""
        permissionListURL = ""
        advertiserName = ""
        appIconUrl = ""
        openActionText = ""

        urlVTPlayStart = mutableListOf<String>()
        urlVTPlayOneQuarter = mutableListOf<String>()
        urlVTPlayHalf = mutableListOf<String>()
        urlVTPlayThreeQuarter = mutableListOf<String>()
        urlVTPlayComplete = mutableListOf<String>()
        urlVTPause = mutableListOf<String>()

        clickType = StringDecoder.decode("")
    }

    /**
     * Destroys and drops the preload wrapper if one is attached, then forgets every stored macro
     * value.
     */
    fun destroy() {
        webViewPreloadWrapper?.apply {
            destroy()
            webViewPreloadWrapper = null
        }
        // After this, replaceUrlMacro leaves map macros in URLs as they are, though the
        // start-millisecond macro is still replaced with the current time.
        urlMacroMap.clear()
    }

    // Appends the device id (IMEI, else OAID) to tracking urls of download offers
    fun buildClickTrackingUrl(clickTrackingUrl: String): String {
        var trackingUrl = clickTrackingUrl

        // Only offers with a download URL get a suffix; adDownloadUrl is lateinit, so
        // fromJsonObject calls this only after assigning it.
        if (adDownloadUrl.isNotBlank()) {
            val imeiStr = ParamHelper.getImei(ContextHolder.getContext())

            val tempInfoREVK =
                when {
                    // The IMEI is preferred; when it is non-empty, a decoded prefix followed by
                    // the IMEI is appended.
                    imeiStr.isNotEmpty() -> StringDecoder.decode("") + imeiStr
                    else -> {
                        val oaidStr = MiitHelper.getOAID()

                        // The OAID is used only when it is non-blank and differs from one excluded
                        // value; otherwise nothing is appended and the URL comes back unchanged.
                        when {
                            (oaidStr.isNotBlank() && oaidStr != StringDecoder.decode("")) -> StringDecoder.decode("") + oaidStr
                            else -> ""
                        }
                    }
                }

            trackingUrl += tempInfoREVK
        }

        return trackingUrl
    }

    /**
     * Joins title, description, call-to-action and application id, with decoded separators, then
     * returns String.hashCode as decimal text, which may be negative, e.g. -12345 gives "-12345";
     * two offers with the same four fields give the same hash whatever their uuid.
     */
    internal fun getHash(): String {
        val sb = StringBuilder(StringDecoder.decode(""))
        sb.append(adTitle).append(StringDecoder.decode(""))
        sb.append(adDescription).append(StringDecoder.decode(""))
        sb.append(adCallToAction).append(StringDecoder.decode(""))
        sb.append(adApplicationId).append(StringDecoder.decode(""))
        return sb.toString().hashCode().toString()
    }

    /**
     * Read-only view of the click latch set by setClicked.
     */
    internal val isClicked: Boolean
        get() = mClicked

    fun setAdCallToActionView(adCallToActionView: View?) {
        mAdCallToActionView = adCallToActionView
    }

    /**
     * Reports the download-notification click once per offer; later calls do nothing.
     */
    fun onClickDownloadNotify() {
        if (!mClickDownloadNotify) {
            mClickDownloadNotify = true
            reporter.newClickDownloadNotify().report()
        }
    }


    /**
     * Both overloads share mReporterClickAction, so whichever one runs first reports and every
     * later call to either overload is skipped.
     */
    internal fun onClickOperation(description: String, loc: Boolean) {
        if (!mReporterClickAction) {
            mReporterClickAction = true
            reporter.newClickAction(description, loc).report()
        }
    }

    internal fun onClickOperation(imu: String, mode: String, clickSource: String, downUp: String, imp: Boolean) {
        if (!mReporterClickAction) {
            mReporterClickAction = true
            reporter.newClickAction(imu, mode, clickSource, downUp, imp).report()
        }
    }


    /**
     * No latch: every call sends a click-track event, with the code and message as extras.
     */
    @AnyThread
    internal fun onClickTracked(code: String, tracked: Boolean, msg: String) {
        reporter.newClickTrack(tracked).extra1(code).extra2(msg).report()
    }

    @AnyThread
    internal fun onCloseTracked(tracked: Boolean) {
        // Reports the close-track result only for the first call on this offer.
        if (!mReporterCloseTrack) {
            mReporterCloseTrack = true
            reporter.newCloseTracker(tracked).report()
        }
    }

    /**
     * Reports only the first result per offer; a later call with a different ok value is dropped.
     */
    fun onDownloadClickOpenApp(ok: Boolean) {
        if (!mDownloadClickOpenApp) {
            this.mDownloadClickOpenApp = true
            reporter.newDownloadClickOpenApp(ok).report()
        }
    }


    /**
     * The reporter event and the URL tracking have separate latches; for example, a first call
     * with ok=false reports and sets mReporterDownloaded, so a second call with ok=true skips the
     * reporter but still tracks the download-finished URLs.
     */
    fun onDownloadFinished(ok: Boolean, length: Long) {
        if (!mReporterDownloaded) {
            reporter.newDownloaded(ok, length).report()
            mReporterDownloaded = true
        }

        // Finished URLs go through replaceUrlMacro so stored macro values are filled in before
        // tracking.
        if (ok && !mDownloadFinished) {
            mDownloadFinished = true
            val temp = replaceUrlMacro(adTrackUrlsDownloadFinished)
            SspAdTrack.doTrack(temp)
        }
        // Cleared on every call, whether the download succeeded or failed.
        isDownloading = false
    }

    /**
     * Reports and tracks the download-start URLs, with macros replaced, only on the first call.
     */
    fun onDownloadStart() {
        if (!mDownloadStarted) {
            reporter.newDownloadStart().report()
            mDownloadStarted = true
            val temp = replaceUrlMacro(adTrackUrlsDownloadStart)
            SspAdTrack.doTrack(temp)
        }
        // Set on every call, so a restart after onDownloadFinished marks the offer as downloading
        // again without tracking anything.
        isDownloading = true
    }


    /**
     * Only the first attempt tracks the goto URLs and arms mIsOpeningDeepLink; a later attempt
     * arms nothing, so results after it are not tracked.
     */
    fun onGotoDeepLink() {
        if (!mDeepLinkOpened) {
            mDeepLinkOpened = true
            mIsOpeningDeepLink = true
            SspAdTrack.doTrack(adTrackUrlsGotoDeepLink)
        }
    }


    /**
     * Acts only while an attempt is armed and disarms it, so only one of failed and succeeded is
     * tracked per attempt; debug additionally sends a reporter event.
     */
    fun onGotoDeepLinkFailed(debug: Boolean) {
        if (mIsOpeningDeepLink) {
            mIsOpeningDeepLink = false
            if (debug) {
                reporter.newWebDeepLinkResult(false).report()
            }
            SspAdTrack.doTrack(adTrackUrlsGotoDeepLinkFailed)
        }
    }

    /**
     * Mirrors onGotoDeepLinkFailed with the succeeded list; whichever result arrives first wins.
     */
    fun onGotoDeepLinkSucceeded(debug: Boolean) {
        if (mIsOpeningDeepLink) {
            mIsOpeningDeepLink = false
            if (debug) {
                reporter.newWebDeepLinkResult(true).report()
            }
            SspAdTrack.doTrack(adTrackUrlsGotoDeepLinkSucceeded)
        }
    }

    /**
     * Same one-shot arm-and-disarm pattern as the app deep link, but without reporter events.
     */
    fun onGotoMarketDeepLink() {
        if (!mMarketDeepLinkOpened) {
            mMarketDeepLinkOpened = true
            mIsOpeningMarketDeepLink = true
            SspAdTrack.doTrack(adTrackUrlsGotoMarketDeepLink)
        }
    }

    fun onGotoMarketDeepLinkFailed() {
        if (mIsOpeningMarketDeepLink) {
            mIsOpeningMarketDeepLink = false
            SspAdTrack.doTrack(adTrackUrlsGotoMarketDeepLinkFailed)
        }
    }

    fun onGotoMarketDeepLinkSucceeded() {
        if (mIsOpeningMarketDeepLink) {
            mIsOpeningMarketDeepLink = false
            SspAdTrack.doTrack(adTrackUrlsGotoMarketDeepLinkSucceeded)
        }
    }

    /**
     * No latch: every call sends an impression-track event with the code and message as extras.
     */
    @AnyThread
    internal fun onImpressionTracked(code: String, tracked: Boolean, msg: String) {
        reporter.newImpressionTrack(tracked).extra1(code).extra2(msg).report()
    }

    /**
     * Runs once per offer; withMarket picks the market-specific installed list instead of the
     * plain one, and the reporter gets the length either way.
     */
    fun onInstallFinished(length: Long, withMarket: Boolean = false) {
        if (!mInstallFinished) {
            mInstallFinished = true
            if (withMarket) {
                // These install lists are tracked without replaceUrlMacro, unlike the download
                // lists.
                SspAdTrack.doTrack(adTrackUrlsInstallFinishedFromMarket)
            } else {
                SspAdTrack.doTrack(adTrackUrlsInstallFinished)
            }
            reporter.newInstalled(length).report()
        }
    }

    /**
     * Tracks the install-start URLs only on the first call, without macro replacement.
     */
    fun onInstallStart() {
        if (!mInstallStarted) {
            mInstallStarted = true
            SspAdTrack.doTrack(adTrackUrlsInstallStart)
        }
    }

    /**
     * Reports on every call, passing whether the install-finished latch is already set.
     */
    fun onInstallStatusCheck(delay: Boolean, pkg: String) {
        reporter.onInstallStatusCheck(mInstallFinished, delay, pkg).report()
    }


    /**
     * No latch: every progress result is reported, with the hostname and message as extras.
     */
    internal fun onVideoProgressTracked(hostname: String, tracked: Boolean, msg: String) {
        reporter.newVideoPlayTrack(tracked).extra1(hostname).extra2(msg).report()
    }

    @AnyThread
    internal fun onVideoStart(status: String) {
        reporter.newVideoDisplay(status).report()
    }


    /**
     * Returns a new list in which each URL has its stored macros and, if present, the
     * start-millisecond macro replaced.
     */
    fun replaceUrlMacro(list: List<String>): ArrayList<String> {
        val resultTrackList = ArrayList<String>()

        // Works on a copy, so the caller's list and the offer's stored lists stay unchanged.
        resultTrackList.addAll(list)

        for (idx in 0 until resultTrackList.size) {
            var tempUrl = resultTrackList[idx]
            var hasUrlMacroMapInUrl = false

            // String.replace replaces every occurrence of a key; for example, with a key K mapped
            // to 1080, a URL containing K twice gets both replaced. HashMap order is unspecified,
            // so when one macro's value contains another key, whether that key is replaced too
            // depends on the order.
            val it = urlMacroMap.entries.iterator()
            while (it.hasNext()) {
                val entry = it.next()
                if (tempUrl.contains(entry.key)) {
                    tempUrl = tempUrl.replace(entry.key, entry.value)
                    hasUrlMacroMapInUrl = true
                }
            }

            // Map entries run first, so a stored start-millisecond value wins; the current time is
            // used only when the key is still in the URL after them.
            if (tempUrl.contains(MACRO_START_TS_MS)) {
                tempUrl = tempUrl.replace(MACRO_START_TS_MS,
                        System.currentTimeMillis().toString())
                hasUrlMacroMapInUrl = true
            }

            // Only URLs that changed are written back and flip mHasUrlMacro; an unchanged URL
            // keeps its copied value.
            if (hasUrlMacroMapInUrl) {
                mHasUrlMacro = hasUrlMacroMapInUrl
                resultTrackList[idx] = tempUrl
            }
        }

        // Debug builds log every resulting URL, changed or not.
        if (DEBUG) {
            for (item in resultTrackList) {
                Log.v(StringDecoder.decode(""), StringDecoder.decode("") + item)
            }
        }

        return resultTrackList
    }

    /**
     * Single-URL form of the list version, with the same order: map entries first, then the
     * start-millisecond fallback. Null or empty input is returned as given and leaves mHasUrlMacro
     * untouched.
     */
    fun replaceUrlMacro(url: String): String {
        if (TextUtils.isEmpty(url)) {
            return url
        }

        var resultUrl = url
        var hasUrlMacro = false

        val it = urlMacroMap.entries.iterator()
        while (it.hasNext()) {
            val entry = it.next()
            if (resultUrl.contains(entry.key)) {
                resultUrl = resultUrl.replace(entry.key, entry.value)
                hasUrlMacro = true
            }
        }

        if (resultUrl.contains(MACRO_START_TS_MS)) {
            resultUrl = resultUrl.replace(MACRO_START_TS_MS,
                    System.currentTimeMillis().toString())
            hasUrlMacro = true
        }

        if (hasUrlMacro) {
            mHasUrlMacro = true
        }

        if (DEBUG) {
            Log.v(StringDecoder.decode(""), StringDecoder.decode("") + resultUrl)
        }

        return resultUrl
    }

    /**
     * Returns true and tracks the click URLs with this offer only on the first call; every later
     * call returns false.
     */
    fun setClicked(): Boolean {
        if (!mClicked) {
            mClicked = true
            SspAdTrack.doTrackClick(this, adTrackUrlsClick)
            return true
        }
        return false
    }

    /**
     * On the first call, fills the size, device, area and time macros, then hands the impression
     * URLs to SspAdTrack; later calls return false. The latch is set before any work, so a
     * NullPointerException thrown below still leaves the impression marked.
     */
    fun setImpressioned(sspAdView: ViewGroup?, fullScreen: Boolean): Boolean {
        if (!mImpressioned) {
            mImpressioned = true


            if (DEBUG) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + sspAdView?.width)
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + sspAdView?.height)
            }

            var touchViewWidth: Int
            var touchViewHeight: Int
            // Full-screen offers use the cached screen size instead of the view size.
            if (fullScreen) {
                // When either cached dimension is 0, the view's context is needed to call
                // Util.getDisplayMetrics, so a null view throws here.
                if (Util.widthPixels == 0 || Util.heightPixels == 0) {
                    if (sspAdView == null) {
                        throw NullPointerException()
                    }
                    Util.getDisplayMetrics(sspAdView.context)
                }
                touchViewWidth = Util.widthPixels
                touchViewHeight = Util.heightPixels
            } else {
                if (sspAdView == null) {
                    throw NullPointerException()
                }
                touchViewWidth = sspAdView.width
                touchViewHeight = sspAdView.height
            }
            // Width and height are the view's or the screen's pixel size, chosen above.
            setUrlMacroMap(MACRO_WIDTH, touchViewWidth.toString())
            setUrlMacroMap(MACRO_HEIGHT, touchViewHeight.toString())
            setUrlMacroMap(MACRO_NT, Util.getNetType())
            // Carrier code from getCarrier... in the companion: 1, 2 or 3 for recognised
            // operators, 0 otherwise.
            setUrlMacroMap(MACRO_CA, getCarrierForInMobi().toString())
            setUrlMacroMap(MACRO_IP, Util.getIp())
            setUrlMacroMap(MACRO_OS, StringDecoder.decode(""))

            // Each device id is stored only when non-empty; without a stored value,
            // replaceUrlMacro leaves that key in URLs.
            val imeiForMd5 = Util.getIMEIForMD5(ContextHolder.getContext())
            if (!TextUtils.isEmpty(imeiForMd5)) {
                setUrlMacroMap(MACRO_IMEI, imeiForMd5)
            }
            val androidId = Util.getAndroidId(ContextHolder.getContext())
            if (!TextUtils.isEmpty(androidId)) {
                setUrlMacroMap(MACRO_ANDROID_ID, androidId)
            }
            val macAddressForMd5 = Util.getMacFromHardwareForMD5()
            if (!TextUtils.isEmpty(Util.getMacFromHardwareForMD5())) {
                setUrlMacroMap(MACRO_MAC, macAddressForMd5)
            }

            // uuid is assigned in fromJsonObject, so this needs an offer built there.
            if (!TextUtils.isEmpty(uuid)) {
                setUrlMacroMap(MACRO_REQUESTID, uuid)
            }

            // Area text is x1, y1, x2, y2 joined by decoded separators; for example, a view at
            // (100, 200) measuring 300 by 50 gives 100, 200, 400, 250. In full screen the end
            // point uses the screen size, not the view's.
            if (sspAdView != null) {
                val sspTouchViewLoc = IntArray(2)
                sspAdView.getLocationOnScreen(sspTouchViewLoc)
                val sspTouchViewX = sspTouchViewLoc[0]
                val sspTouchViewY = sspTouchViewLoc[1]
                val sspTouchViewEndX = sspTouchViewX + touchViewWidth
                val sspTouchViewEndY = sspTouchViewY + touchViewHeight
                val impArea = sspTouchViewX.toString() + StringDecoder.decode("") +
                        sspTouchViewY + StringDecoder.decode("") +
                        sspTouchViewEndX + StringDecoder.decode("") +
                        sspTouchViewEndY

                if (DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + impArea)
                }
                setUrlMacroMap(MACRO_IMP_AREA_X1Y1X2Y2, impArea)
            }

            // The call-to-action rectangle is built the same way, always from the button's own
            // width and height.
            if (mAdCallToActionView != null) {
                val sspAdCallToActionLoc = IntArray(2)
                val buttonWidth = mAdCallToActionView!!.width
                val buttonHeight = mAdCallToActionView!!.height
                mAdCallToActionView!!.getLocationOnScreen(sspAdCallToActionLoc)
                val sspAdCallToActionX = sspAdCallToActionLoc[0]
                val sspAdCallToActionY = sspAdCallToActionLoc[1]
                val sspAdCallToActionEndX = sspAdCallToActionX + buttonWidth
                val sspAdCallToActionEndY = sspAdCallToActionY + buttonHeight
                val btArea = sspAdCallToActionX.toString() + StringDecoder.decode("") +
                        sspAdCallToActionY + StringDecoder.decode("") +
                        sspAdCallToActionEndX + StringDecoder.decode("") +
                        sspAdCallToActionEndY

                if (DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + btArea)
                }
                setUrlMacroMap(MACRO_BUTTON_AREA_X1Y1X2Y2, btArea)
            }

            // Two separate clock reads; seconds are milliseconds divided by 1000 with truncation,
            // e.g. 12345678 ms gives 12345.
            setUrlMacroMap(MACRO_START_TS_MS, System.currentTimeMillis().toString())
            setUrlMacroMap(MACRO_START_TS, ((System.currentTimeMillis() / 1000)).toString())

            // Macros are filled before the impression URLs and this offer are handed to
            // SspAdTrack.
            SspAdTrack.doTrackImpression(this, adTrackUrlsImpression)
            return true
        }
        return false
    }

    /**
     * The four arguments fill the down X, down Y, raw down X and raw down Y macros, in that order,
     * and the start timestamps are refreshed to now.
     */
    fun setMacroTouchDownEvent(imu: String, mode: String, clickSource: String, rawDown: String) {
        setUrlMacroMap(MACRO_DOWN_X, imu)
        setUrlMacroMap(MACRO_DOWN_Y, mode)
        setUrlMacroMap(MACRO_RAW_DOWN_X, clickSource)
        setUrlMacroMap(MACRO_RAW_DOWN_Y, rawDown)

        setUrlMacroMap(MACRO_START_TS_MS, System.currentTimeMillis().toString())
        setUrlMacroMap(MACRO_START_TS, ((System.currentTimeMillis() / 1000)).toString())
    }

    /**
     * The four arguments fill the up X, up Y, raw up X and raw up Y macros, in that order, and the
     * end timestamps are set to now.
     */
    fun setMacroTouchUpEvent(downUp: String, imp: String, mode: String, clickSource: String) {
        setUrlMacroMap(MACRO_UP_X, downUp)
        setUrlMacroMap(MACRO_UP_Y, imp)
        setUrlMacroMap(MACRO_RAW_UP_X, mode)
        setUrlMacroMap(MACRO_RAW_UP_Y, clickSource)

        setUrlMacroMap(MACRO_END_TS_MS, System.currentTimeMillis().toString())
        setUrlMacroMap(MACRO_END_TS, ((System.currentTimeMillis() / 1000)).toString())
    }

    /**
     * Overwrites the start-millisecond and IP macros set at impression, and stores the video
     * duration from its three arguments in order.
     */
    fun setMacroVideo(imu: String, mode: String, clickSource: String) {
        setUrlMacroMap(MACRO_START_TS_MS, imu)
        setUrlMacroMap(MACRO_IP, mode)
        setUrlMacroMap(MACRO_VIDEO_DURATION, clickSource)
    }

    /**
     * Later writes to the same key replace earlier ones.
     */
    fun setUrlMacroMap(k: String, v: String) {
        urlMacroMap[k] = v
    }

    /**
     * Macro keys are decoded once when the class is initialised and used both as urlMacroMap keys
     * and as text searched for in URLs.
     */
    companion object {
        @JvmField val MACRO_IP: String = StringDecoder.decode("")
        @JvmField val MACRO_OS: String = StringDecoder.decode("")
        @JvmField val MACRO_IMEI: String = StringDecoder.decode("")
        @JvmField val MACRO_ANDROID_ID: String = StringDecoder.decode("")
        @JvmField val MACRO_OAID: String = StringDecoder.decode("")
        @JvmField val MACRO_CA: String = StringDecoder.decode("")
        @JvmField val MACRO_NT: String = StringDecoder.decode("")
        @JvmField val MACRO_REQUESTID: String = StringDecoder.decode("")
        @JvmField val MACRO_MAC: String = StringDecoder.decode("")
        @JvmField val MACRO_START_TS: String = StringDecoder.decode("")
        @JvmField val MACRO_END_TS: String = StringDecoder.decode("")
        @JvmField val MACRO_START_TS_MS: String = StringDecoder.decode("")
        @JvmField val MACRO_END_TS_MS: String = StringDecoder.decode("")
        @JvmField val MACRO_IMP_AREA_X1Y1X2Y2: String = StringDecoder.decode("")
        @JvmField val MACRO_BUTTON_AREA_X1Y1X2Y2: String = StringDecoder.decode("")
        @JvmField val MACRO_CLICK_POS_XY: String = StringDecoder.decode("")
        @JvmField val MACRO_CLICK_ID: String = StringDecoder.decode("")
        @JvmField val MACRO_CLICKAREA: String = StringDecoder.decode("")
        @JvmField val MACRO_DOWN_X: String = StringDecoder.decode("")
        @JvmField val MACRO_DOWN_Y: String = StringDecoder.decode("")
        @JvmField val MACRO_UP_X: String = StringDecoder.decode("")
        @JvmField val MACRO_UP_Y: String = StringDecoder.decode("")
        @JvmField val MACRO_RAW_DOWN_X: String = StringDecoder.decode("")
        @JvmField val MACRO_RAW_DOWN_Y: String = StringDecoder.decode("")
        @JvmField val MACRO_RAW_UP_X: String = StringDecoder.decode("")
        @JvmField val MACRO_RAW_UP_Y: String = StringDecoder.decode("")
        @JvmField val MACRO_WIDTH: String = StringDecoder.decode("")
        @JvmField val MACRO_HEIGHT: String = StringDecoder.decode("")
        @JvmField val MACRO_VIDEO_DURATION: String = StringDecoder.decode("")
        @JvmField val MACRO_VIDEO_START_TIME: String = StringDecoder.decode("")
        @JvmField val MACRO_VIDEO_PROGRESS: String = StringDecoder.decode("")
        @JvmField val MACRO_VIDEO_TIME: String = StringDecoder.decode("")
        @JvmField val MACRO_INSTALL_AD_EVENT: String = StringDecoder.decode("")

        /**
         * Builds an offer from one JSON object: optional getters give defaults, while the get...
         * calls throw JSONException when a field or array is missing. The reporter's acquire event
         * is sent only after every step succeeds.
         */
        @Throws(JSONException::class)
        fun fromJsonObject(adPlacementId: String, o: JSONObject, adType: SspAdConstants.AD_TYPE): SspAdOffer {
            val offer = SspAdOffer()
            offer.rawData = o.toString()
            offer.uuid = UUID.randomUUID().toString()
            offer.adPlacementId = adPlacementId

            // The video track array is required; an empty one skips the loop.
            val videoArrayLength = o.getJSONArray(StringDecoder.decode(""))
            if (videoArrayLength.length() > 0) {
                for (i in 0 until videoArrayLength.length()) {
                    val item = videoArrayLength.get(i)
                    // Each entry must be a JSONObject, or the cast throws ClassCastException.
                    val vt = item as JSONObject
                    val trackTypeValue = StringDecoder.decode("")
                    // If an entry has no readable URL array, parsing stops for this and every
                    // remaining video track, not just this one.
                    var imu = try {
                        vt.getJSONArray(trackTypeValue) ?: JSONArray()
                    } catch (e: Exception) {  // parse err or no result
                        if (DEBUG) {
                            Log.d(StringDecoder.decode(""), StringDecoder.decode(""), e)
                        }
                        break
                    }

                    // One field decides between progress tracks, whose track name chooses the
                    // start, quarter, half, three-quarter or complete list, and pause tracks; any
                    // other value is ignored.
                    if(vt.getString(StringDecoder.decode("")) == StringDecoder.decode("")){
                        var track = vt.getString(StringDecoder.decode(""))
                        when (track){
                            StringDecoder.decode("") -> {
                                val url = imu
                                for (it in 0 until url.length()){
                                    // Each array element must be a String, or the cast throws.
                                    offer.urlVTPlayStart.add(url.get(it) as String)
                                }
                            }
                            StringDecoder.decode("") -> {
                                val url = imu
                                for (it in 0 until url.length()){
                                    offer.urlVTPlayOneQuarter.add(url.get(it) as String)
                                }
                            }
                            StringDecoder.decode("") -> {
                                val url = imu
                                for (it in 0 until url.length()){
                                    offer.urlVTPlayHalf.add(url.get(it) as String)
                                }
                            }
                            StringDecoder.decode("") -> {
                                val url = imu
                                for (it in 0 until url.length()){
                                    offer.urlVTPlayThreeQuarter.add(url.get(it) as String)
                                }
                            }
                            StringDecoder.decode("") -> {
                                val url = imu
                                for (it in 0 until url.length()){
                                    offer.urlVTPlayComplete.add(url.get(it) as String)
                                }
                            }
                        }
                    }else if(vt.getString(StringDecoder.decode("")) == StringDecoder.decode("")){
                        // Pause tracks put all their URLs into urlVTPause without reading a track
                        // name.
                        val url = imu
                        for (it in 0 until url.length()){
                            offer.urlVTPause.add(url.get(it) as String)
                        }
                    }
                }
            }

            // optInt and optString give 0 and "" for missing fields, so absent values never throw
            // here.
            offer.videoHeight = o.optInt(StringDecoder.decode(""))
            offer.videoWidth = o.optInt(StringDecoder.decode(""))
            offer.video_endcover = o.optString(StringDecoder.decode(""))
            offer.appName = o.optString(StringDecoder.decode(""))
            offer.appVer = o.optString(StringDecoder.decode(""))
            offer.appSize = o.optString(StringDecoder.decode(""))
            offer.privacyURL = o.optString(StringDecoder.decode(""))
            offer.permissionListURL = o.optString(StringDecoder.decode(""))
            offer.advertiserName = o.optString(StringDecoder.decode(""))
            offer.appIconUrl = o.optString(StringDecoder.decode(""))
            offer.viewRatio  = o.optInt(StringDecoder.decode(""))
            offer.videoMinDuration = o.optInt(StringDecoder.decode(""))
            offer.openActionText = o.optString(StringDecoder.decode(""))
            offer.contentType = o.optInt(StringDecoder.decode(""))

            // Only a present key is read, and a value that getInt cannot read leaves biddingPrice
            // null.
            if (o.has(StringDecoder.decode(""))) {
                offer.biddingPrice = runCatching { o.getInt(StringDecoder.decode("")) }.getOrNull()
            }
            // Throws when the creative array is missing or empty; its title, description,
            // call-to-action and icon are required strings.
            val adm = o.getJSONArray(StringDecoder.decode("")).getJSONObject(0)
            offer.adTitle = trimNull(adm.getString(StringDecoder.decode("")))
            offer.adDescription = trimNull(adm.getString(StringDecoder.decode("")))
            offer.adCallToAction = trimNull(adm.getString(StringDecoder.decode("")))
            offer.adIconUrl = trimNull(adm.getString(StringDecoder.decode("")))
            offer.mFromSourceText = trimNull(adm.optString(StringDecoder.decode("")))
            offer.videoCoverImageUrl = trimNull(adm.optString(StringDecoder.decode("")))
            offer.videoDuration = adm.optInt(StringDecoder.decode(""))
            // The image is optional: a missing first object keeps adMainImageUrl empty and adType
            // as passed in.
            val image = adm.getJSONArray(StringDecoder.decode("")).optJSONObject(0)
            offer.adType = adType
            if (image != null) {
                offer.adMainImageUrl = trimNull(image.getString(StringDecoder.decode("")))

                // SSP 广告大图形式，可能是图片，也可能是视频
                offer.adType = when (adType) {
                    SspAdConstants.AD_TYPE.NATIVE_IMAGE -> {
                        // An image type of 3 upgrades NATIVE_IMAGE to NATIVE_VIDEO and
                        // INTERSTITIAL_IMAGE to INTERSTITIAL_VIDEO; other ad types are never
                        // changed.
                        if (image.getInt(StringDecoder.decode("")) == 3) {
                            SspAdConstants.AD_TYPE.NATIVE_VIDEO
                        } else {
                            SspAdConstants.AD_TYPE.NATIVE_IMAGE
                        }
                    }
                    SspAdConstants.AD_TYPE.INTERSTITIAL_IMAGE -> {
                        if (image.getInt(StringDecoder.decode("")) == 3) {
                            SspAdConstants.AD_TYPE.INTERSTITIAL_VIDEO
                        } else {
                            SspAdConstants.AD_TYPE.INTERSTITIAL_IMAGE
                        }
                    }
                    else -> adType
                }
            }
            offer.mAcceptId = o.optString(StringDecoder.decode("")) ?: offer.mAcceptId
            // The application id is required and goes through trimNull like the other creative
            // strings.
            offer.adApplicationId = trimNull(o.getString(StringDecoder.decode("")))

            // A missing or zero value keeps the 7200-second default.
            if (o.optLong(StringDecoder.decode("")) != 0L) {
                offer.expireTimeSec = o.optLong(StringDecoder.decode(""))
            }

            // The first entry of an optional array, or "" when the array is absent or empty.
            offer.adDownloadUrl = ""
            val cacheArrayLength = o.optJSONArray(StringDecoder.decode(""))
            if (cacheArrayLength != null && cacheArrayLength.length() > 0) {
                offer.adDownloadUrl = cacheArrayLength.getString(0)
            }

            // The first entry of a required array, or "" when it is empty.
            offer.adClickUrl = ""
            val clickTracksArrayLength = o.getJSONArray(StringDecoder.decode(""))
            if (clickTracksArrayLength.length() > 0) {
                offer.adClickUrl = clickTracksArrayLength.getString(0)
            }


            // Both deep links are required strings; trimNull turns its matching value into "".
            offer.adDeepLink = trimNull(o.getString(StringDecoder.decode("")))

            offer.appMarketDeepLink = trimNull(o.getString(StringDecoder.decode("")))

            // Called only after the download, click, deep-link and market deep-link fields are
            // assigned.
            SspAdClickHelper.determineClickType(offer)

            // Placed after the download URL is set, because buildClickTrackingUrl reads it to
            // decide whether to append the device suffix.
            val impTracks = o.getJSONArray(StringDecoder.decode(""))
            offer.adTrackUrlsImpression = (0 until impTracks.length())
                    .map { index ->
                        offer.buildClickTrackingUrl(impTracks.getString(index))
                    }

            val clkTracks = o.getJSONArray(StringDecoder.decode(""))
            offer.adTrackUrlsClick = (0 until clkTracks.length())
                    .map { index ->
                        clkTracks.getString(index)
                    }

            // begin: reporting
            val tracks = o.getJSONArray(StringDecoder.decode(""))
            // Maps type and promoteWay to a list: 1/0 download start, 1/100 download finished, 2/0
            // install start, 2/100 install finished, type 3 with any promoteWay first launch;
            // other pairs are dropped.
            for (i in 0 until tracks.length()) {
                val track = tracks.getJSONObject(i)
                val type = track.getInt(StringDecoder.decode(""))
                val promoteWay = track.getInt(StringDecoder.decode(""))
                val urls = track.optJSONArray(StringDecoder.decode(""))

                val outUrls: MutableList<String>? = when {
                    ((type == 1) && (promoteWay == 0)) -> {
                        offer.adTrackUrlsDownloadStart
                    }
                    ((type == 1) && (promoteWay == 100)) -> {
                        offer.adTrackUrlsDownloadFinished
                    }
                    ((type == 2) && (promoteWay == 0)) -> {
                        offer.adTrackUrlsInstallStart
                    }
                    ((type == 2) && (promoteWay == 100)) -> {
                        offer.adTrackUrlsInstallFinished
                    }
                    (type == 3) -> {
                        offer.adTrackUrlsFirstLaunch
                    }
                    else -> {
                        null
                    }
                }
                // An entry with no URL array, or with an unmatched pair, adds nothing.
                if (outUrls != null && urls != null) {
                    for (j in 0 until urls.length()) {
                        outUrls.add(urls.getString(j))
                    }
                }
            }
            // Required deep-link array: 1/0 goto, 1/100 succeeded and 2/0 failed; any other pair
            // is dropped.
            val deepLinkTracks = o.getJSONArray(StringDecoder.decode(""))
            for (i in 0 until deepLinkTracks.length()) {
                val track = deepLinkTracks.getJSONObject(i)
                val type = track.getInt(StringDecoder.decode(""))
                val promoteWay = track.getInt(StringDecoder.decode(""))
                val urls = track.optJSONArray(StringDecoder.decode(""))
                val outUrls: MutableList<String>?
                if ((type == 1) && (promoteWay == 0)) {
                    outUrls = offer.adTrackUrlsGotoDeepLink
                } else if ((type == 1) && (promoteWay == 100)) {
                    outUrls = offer.adTrackUrlsGotoDeepLinkSucceeded
                } else if ((type == 2) && (promoteWay == 0)) {
                    outUrls = offer.adTrackUrlsGotoDeepLinkFailed
                } else {
                    outUrls = null
                }
                if (outUrls != null && urls != null) {
                    for (j in 0 until urls.length()) {
                        outUrls.add(urls.getString(j))
                    }
                }
            }

            // Market pairs: 1/0 goto, 1/100 succeeded, type 2 with any promoteWay failed, and type
            // 3 install finished from market.
            val marketDeepLinkTracks = o.optJSONArray(StringDecoder.decode(""))
            for (i in 0 until marketDeepLinkTracks.length()) {
                val track = marketDeepLinkTracks.getJSONObject(i)
                val type = track.getInt(StringDecoder.decode(""))
                val promoteWay = track.getInt(StringDecoder.decode(""))
                val urls = track.optJSONArray(StringDecoder.decode(""))
                val outUrls: MutableList<String>? = when {
                    ((type == 1) && (promoteWay == 0)) -> {
                        offer.adTrackUrlsGotoMarketDeepLink
                    }
                    ((type == 1) && (promoteWay == 100)) -> {
                        offer.adTrackUrlsGotoMarketDeepLinkSucceeded
                    }
                    (type == 2) -> {
                        offer.adTrackUrlsGotoMarketDeepLinkFailed
                    }
                    (type == 3) -> {
                        offer.adTrackUrlsInstallFinishedFromMarket
                    }
                    else -> {
                        null
                    }
                }
                if (outUrls != null && urls != null) {
                    for (j in 0 until urls.length()) {
                        outUrls.add(urls.getString(j))
                    }
                }
            }
            // end: reporting
            offer.reporter.newAcquire().report()
            // Reaching this return means every required field parsed, so only a complete offer
            // sends the acquire event above.
            return offer
        }

        /**
         * Turns the one decoded marker value into "" and returns every other string unchanged.
         */
        private fun trimNull(string: String): String {
            return if (string == StringDecoder.decode("")) "" else string
        }

        /**
         * Maps the SIM operator code to a small carrier number used as the carrier macro value.
         */
        fun getCarrierForInMobi(): Int {
            val carrier = TelephonyHelper.getSimOperator(ContextHolder.getContext())

            if (carrier != null) {
                when (carrier) {
                    // The first matching branch returns; several operator codes share the value 1.
                    StringDecoder.decode("") -> return 1
                    StringDecoder.decode("") -> return 2
                    StringDecoder.decode("") -> return 1
                    StringDecoder.decode("") -> return 3
                    StringDecoder.decode("") -> return 1
                }
            }

            // A null operator or an unmatched code gives 0.
            return 0
        }
    }

}
