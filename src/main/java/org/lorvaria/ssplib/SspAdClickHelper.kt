/*
 * Handles a user's click on an SSP ad offer and reports each outcome through the offer's tracking
 * callbacks. onClick tries the offer's deep link first. If no deep link was attempted, the offer's
 * click type decides between the app path (launch the installed app, open a market page, or
 * download) and the in-app web view. Downloads go through clickOffer, which opens an installed
 * app, opens an existing APK, shows a confirmation screen, or calls performRealDownload to start
 * the transfer, register callbacks and build the notification. Download URLs with one fixed prefix
 * are first resolved over HTTP by InnerRequesGDTUrltTask, which stores a click id macro and passes
 * the returned link back into clickOffer. determineClickType sets offer.clickType, which onClick,
 * canPrepare and the click-type checks read.
 */
package org.lorvaria.ssplib

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import java.io.File
import java.util.ArrayList
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

import org.lorvaria.ssplib.download.DownloadManager
import org.lorvaria.ssplib.util.ImageLoaderHelper
import org.lorvaria.ssplib.util.MarketUtil
import org.lorvaria.ssplib.util.Util

import app.adapter.list.bind.StringDecoder
import org.lorvaria.ssplib.SspSdkKt.DEBUG

import platform.common.core.util.PackageUtil
import app.AppContextHolder

internal object SspAdClickHelper {

    /**
     * Loads the icon for the download notification off the main thread, then starts the
     * notification for downloadId on the main thread once the bitmap is ready.
     */
    internal class InnerAsyncTask(val adOffer: SspAdOffer,
                                  val downloadId: Long) : AsyncTask<Void, Unit, Bitmap?>() {
        override fun doInBackground(vararg voids: Void?): Bitmap? {
            val applicationContext: Context = AppContextHolder.getContext()
            val adImageUrl = adOffer.adMainImageUrl
            // With no main image URL the bundled download icon is decoded instead, so a
            // notification can still be shown.
            if (adImageUrl.isNullOrBlank()) {
                return BitmapFactory.decodeResource(applicationContext.getResources(), R.drawable.ssp_download_icon)

            } else {
                // Width and height both use the pixel value Util.dip2px returns for 35f, so the
                // requested image is square.
                val dip35 = Util.dip2px(applicationContext, 35f)
                return ImageLoaderHelper.getImageBitmap(applicationContext, adOffer, dip35, dip35)
            }
        }

        override fun onPostExecute(bitmap: Bitmap?) {
            super.onPostExecute(bitmap)
            // A null bitmap means this task starts no notification, although the download itself
            // has already begun in performRealDownload.
            if (bitmap != null) {
                NotificationHelper.startDownload(downloadId, adOffer.adTitle, bitmap)
            }
        }

    }

    /**
     * Requests the download URL over HTTP and parses the body into a GDTClickUrlResponse. On
     * success, its click id and destination link are handed to the offer and to clickOffer on the
     * main thread. HTTP errors go through publishProgress so they are logged from
     * onProgressUpdate.
     */
    class InnerRequesGDTUrltTask(private val url: String,
                                 val context: Context,
                                 val adOffer: SspAdOffer,
                                 val hasApplicationId: Boolean,
                                 val applicationId: String)
        : AsyncTask<Void, Any, GDTClickUrlResponse?>() {
        override fun onProgressUpdate(vararg values: Any?) {
            super.onProgressUpdate(*values)
            values.apply {
                // The casts depend on the order publishProgress uses in doInBackground: error code
                // first, message second.
                val code = values.get(0) as Int
                val message = values.get(1) as String
                if (DEBUG) {
                    Log.d(StringDecoder.decode(""), "${StringDecoder.decode("")}$code${StringDecoder.decode("")}${message}\"")
                }
            }
        }

        override fun doInBackground(vararg void: Void?): GDTClickUrlResponse? {
            // The try is an expression whose catch returns from doInBackground directly, so result
            // is only assigned after a request that did not throw.
            val result = try {
                SspHttpRequest.doGet(url)
            } catch (e: SspHttpRequestError) {
                publishProgress(e.errorCode, e.errorMessage)
                return null
            }
            // An empty body, unparsable JSON and a response whose succeeded flag is false all
            // return null, and onPostExecute then does nothing.
            if (TextUtils.isEmpty(result)) {
                if (DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
                }
                return null
            }

            val resp: GDTClickUrlResponse? = GDTClickUrlResponse.fromJsonString(result)
            if (resp == null) {
                if (DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
                }
                return null
            }

            if (!resp.succeeded) {
                if (DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
                }
                return null
            }
            return resp
        }

        /**
         * Runs on the main thread, so clickOffer can show toasts and start activities from here.
         */
        override fun onPostExecute(response: GDTClickUrlResponse?) {
            super.onPostExecute(response)
            if (response != null) {
                if (DEBUG) {
                    Log.d(StringDecoder.decode(""), "${StringDecoder.decode("")}$response\"")
                }

                // The click id is stored as a URL macro on the offer before clickOffer runs, so
                // later macro replacement on the offer's URLs can pick it up.
                if (!TextUtils.isEmpty(response.clickid)) {
                    adOffer.setUrlMacroMap(StringDecoder.decode(""), response.clickid)
                }

                // clickOffer gets an empty app name, so it falls back to the offer title, and
                // ignoreDoubleCheck is false, so the confirmation screen may still appear.
                if (!TextUtils.isEmpty(response.dstlink)) {
                    clickOffer(context, adOffer, hasApplicationId, response.dstlink, applicationId, "", false)
                }
            }
        }

    }

    /**
     * Main-thread handler; openApkFile posts the delayed InstallCheckRunnable on it.
     */
    @JvmField
    val mHandler = Handler(Looper.getMainLooper())

    /**
     * Builds the target file for a download inside a fixed subfolder of the external cache
     * directory. The name is the suffix, which clickOffer passes as the package name, or a random
     * UUID when the suffix is blank, plus ".extension" when one is given. For example, suffix "x"
     * with extension "apk" gives downloadDir/x.apk. The same package therefore always maps to the
     * same path, which lets clickOffer find a file downloaded earlier.
     */
    private fun generateFilePath(context: Context, suffix: String?, fileExtension: String): File {
        // For one device brand the first entry of ContextCompat.getExternalCacheDirs is used;
        // every other brand uses Context.externalCacheDir.
        val rootDir: File = if (Build.BRAND.lowercase(Locale.getDefault()) == StringDecoder.decode("")) {
            File(ContextCompat.getExternalCacheDirs(context)[0], StringDecoder.decode(""))
        } else {
            File(context.externalCacheDir, StringDecoder.decode(""))
        }

        // A plain file sitting at the root directory's path is deleted so mkdirs can create the
        // directories in its place.
        if (rootDir.exists() && !rootDir.isDirectory) {
            rootDir.delete()
        }
        val downloadDir = File(rootDir, StringDecoder.decode(""))
        if (!downloadDir.exists()) {
            downloadDir.mkdirs()
        }

        var filename: String? = if (suffix.isNullOrBlank()) {
            UUID.randomUUID().toString()
        } else {
            suffix
        }
        if (fileExtension.isNotBlank()) {
            filename += ".$fileExtension"
        }
        val file = File(downloadDir, filename)
        // If the suffix contains path parts that lead outside downloadDir, a random UUID name with
        // the same extension is used instead.
        if (isInsideDirectory(downloadDir, file)) {
            return file
        }
        var fallbackName = UUID.randomUUID().toString()
        if (fileExtension.isNotBlank()) {
            fallbackName += ".$fileExtension"
        }
        return File(downloadDir, fallbackName)
    }

    /**
     * Compares canonical paths, so ".." and symbolic links are resolved first. The appended
     * separator stops a sibling such as "dir2" from matching "dir". Any exception counts as
     * outside.
     */
    private fun isInsideDirectory(dir: File, file: File): Boolean {
        return try {
            file.canonicalPath.startsWith(dir.canonicalPath + File.separator)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Returns one of three status strings: installed and listed in matchList, installed but not
     * listed, or not installed. The last is also returned when the check throws.
     */
    private fun getAppInstallStatus(context: Context, appPkgName: String, matchList: List<String>): String {
        try {
            if (PackageUtil.isAppInstalled(context, appPkgName)) {
                if (matchList.contains(appPkgName)) {
                    return StringDecoder.decode("")
                }
                return StringDecoder.decode("")
            }

        } catch (throwable: Exception) {
            if (DEBUG) {
                Log.d(StringDecoder.decode(""), "${StringDecoder.decode("")}$throwable")
            }
        }
        return StringDecoder.decode("")
    }

    /**
     * Describes, for tracking, which app handled a deep link. If any match entry starts with the
     * resolved package name, a fixed string is returned. Otherwise it collects every package that
     * can handle the intent and returns the resolved package if it is among them, or else the
     * list's toString, for example "[a.b, c.d]".
     */
    private fun getStartAppList(context: Context, deepLinkIntent: Intent,
                                resolveInfo: ComponentName, matchList: List<String>): String {
        for (match in matchList) {
            if (match.startsWith(resolveInfo.packageName)) {
                return StringDecoder.decode("")
            }
        }
        val retList = ArrayList<String>()
        // MATCH_DEFAULT_ONLY limits the results to activities that accept implicit intents with
        // the default category.
        val resolveInfoList = context.packageManager.queryIntentActivities(deepLinkIntent, PackageManager.MATCH_DEFAULT_ONLY)
        if (resolveInfoList != null) {
            for (info in resolveInfoList) {
                val pkgName = info.activityInfo.packageName
                if (pkgName != null && pkgName.isNotBlank()) {
                    retList.add(pkgName)
                }
            }
        }
        if (retList.contains(resolveInfo.packageName)) {
            return resolveInfo.packageName
        }
        return retList.toString()
    }

    /**
     * Either the global switch or the switch for this position id turns on the download
     * confirmation screen.
     */
    private fun isDoubleCheckEnable(postionId: String): Boolean {
        return SspProp.getDownLoadDoubleCheckPopEnable || SspProp.getDownLoadPositionPopEnable(postionId)
    }

    /**
     * Returns the third part of the first matchList entry that starts with the deep link's scheme
     * and splits into exactly three parts. A blank scheme, no such entry, or any exception gives
     * the default string.
     */
    private fun matchDeepLinkWithAppName(deepLink: String, matchList: List<String>): String {
        try {
            val uri: Uri = Uri.parse(deepLink)
            val scheme = uri.scheme
            if (scheme.isNullOrBlank()) {
                return StringDecoder.decode("")
            }

            for (match in matchList) {
                if (!match.startsWith(scheme)) {
                    continue
                }
                val split = match.split(StringDecoder.decode(""))
                // An entry that starts with the scheme but splits into some other number of parts
                // is skipped, and the search goes on.
                if (split.size == 3) {
                    return split[2]
                }
            }

        } catch (throwable: Exception) {
            if (DEBUG) {
                Log.d(StringDecoder.decode(""), "${StringDecoder.decode("")}$throwable")
            }
        }
        return StringDecoder.decode("")
    }

    /**
     * Starts the system installer for a downloaded APK through FrontActivity, then tracks the
     * install. An InstallCheckRunnable is posted after SspProp.timerStamp seconds, and, when the
     * offer has an application id, an install callback is registered with the start time.
     */
    fun openApkFile(context: Context, downloadFile: File, downloadFileMimeType: String?, offer: SspAdOffer) {
        if (DEBUG) {
            Log.d(StringDecoder.decode(""), "${StringDecoder.decode("")}$downloadFile")
        }

        val fileUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, SspSdk.getFileProviderAuthority(), downloadFile)

        } else {
            Uri.fromFile(downloadFile)
        }

        try {
            val intent = Intent()
            intent.action = StringDecoder.decode("")

            var mimeType: String? = downloadFileMimeType
            // A blank mime type, or one equal to a fixed value, is replaced by what MimeTypeMap
            // returns for a fixed extension.
            if (mimeType.isNullOrBlank() || mimeType == StringDecoder.decode("")) {
                val mimeTypeMap: MimeTypeMap = MimeTypeMap.getSingleton()
                mimeType = mimeTypeMap.getMimeTypeFromExtension(StringDecoder.decode(""))
            }
            intent.setDataAndType(fileUri, mimeType)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            FrontActivity.startActivity(context, offer, intent)
            offer.onInstallStart()

            // The delay is given in seconds; for example, a timerStamp of 30 posts the check after
            // 30000 ms.
            mHandler.postDelayed(InstallCheckRunnable(offer, context),
                    TimeUnit.SECONDS.toMillis(SspProp.timerStamp.toLong()))

            val installStartTimeMillis: Long = System.currentTimeMillis()

            if (!offer.adApplicationId.isNullOrBlank()) {
                SspAppInstallReceiver.addInstallCallback(offer.adApplicationId,
                        OpenApkInstallCallback(offer, installStartTimeMillis, context))
            }

        } catch (throwable: Exception) {
            if (DEBUG) {
                Log.w(StringDecoder.decode(""), "${StringDecoder.decode("")}${throwable.javaClass.simpleName}${StringDecoder.decode("")}${throwable.message})")
            }
        }
    }

    /**
     * Launches the package's launcher activity. It returns false for a blank id, a package without
     * a launch intent, or a start that throws.
     */
    private fun openApp(context: Context, applicationId: String): Boolean {
        if (applicationId.isBlank()) {
            return false
        }

        val intent: Intent? = context.packageManager.getLaunchIntentForPackage(applicationId)
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
                return true
            } catch (throwable: Exception) {
                if (DEBUG) {
                    Log.w(StringDecoder.decode(""), "${StringDecoder.decode("")}${throwable.javaClass.simpleName}${StringDecoder.decode("")}${throwable.message})")
                }
                return false
            }
        }
        return false
    }

    /**
     * Adds NEW_TASK to the caller's intent in place, so the passed intent itself is changed before
     * it is started.
     */
    private fun openPackageDeepLink(context: Context, applicationIntent: Intent): Boolean {
        applicationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(applicationIntent)
            return true
        } catch (throwable: Exception) {
            if (DEBUG) {
                Log.w(StringDecoder.decode(""), "${StringDecoder.decode("")}${throwable.javaClass.simpleName}${StringDecoder.decode("")}${throwable.message})")
            }
            return false
        }
    }

    /**
     * Builds a deep-link intent and resolves it to one concrete component. An intent limited to
     * applicationId is tried first. If nothing in that package handles the link, hasApplicationId
     * true returns null, while false lets any app that handles the link be chosen, or null if none
     * does.
     */
    private fun resolveDeepLink(context: Context, deepLink: String, applicationId: String?,
                                hasApplicationId: Boolean): Intent? {
        val deepLinkIntent = Intent()
        deepLinkIntent.action = StringDecoder.decode("")
        deepLinkIntent.data = Uri.parse(deepLink)

        var applicationIntent: Intent? = null
        if (!applicationId.isNullOrBlank()) {
            // The copy keeps the action and data, and setPackage limits resolution to
            // applicationId.
            applicationIntent = Intent(deepLinkIntent).setPackage(applicationId)
        }

        // With a blank applicationId, applicationIntent is null, so this is null too and the
        // fallback branch decides the result.
        val applicationResolveInfo: ComponentName? = applicationIntent?.resolveActivity(context.packageManager)
        return if (applicationResolveInfo != null) {
            // Setting the resolved component sends the later startActivity straight to that
            // activity without a chooser.
            applicationIntent!!.setComponent(applicationResolveInfo)

        } else {
            if (hasApplicationId) {
                null
            } else {
                val resolveInfo = deepLinkIntent.resolveActivity(context.packageManager)
                if (resolveInfo != null) deepLinkIntent.setComponent(resolveInfo) else null
            }
        }
    }

    /**
     * Only offers with this one click type get a preloaded web view in prepare.
     */
    fun canPrepare(offer: SspAdOffer): Boolean {
        return offer.clickType == StringDecoder.decode("")
    }

    /**
     * Chooses how to deliver an app download, using hlmd both as the package name and as the file
     * name. The order is: open the app if it is installed, open the APK if the file already
     * exists, and otherwise start a download unless this offer is already downloading. The first
     * two branches apply only when hasApplicationId is true.
     */
    fun clickOffer(context: Context, offer: SspAdOffer, hasApplicationId: Boolean, downUrl: String,
                   hlmd: String, appName: String, ignoreDoubleCheck: Boolean) {
        offer.onClickOperation(StringDecoder.decode(""), true)

        // Extension and mime type come from the URL. A URL ending in "/app.apk" gives "apk" and
        // its mime type; a URL with no recognizable extension gives an empty extension and a null
        // mime type.
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(downUrl)
        val mimeTypeMap: MimeTypeMap = MimeTypeMap.getSingleton()
        val downloadFileMimeType: String? = mimeTypeMap.getMimeTypeFromExtension(fileExtension)

        // The path is computed before the branches, so the existing-file check and the new
        // download use the same file.
        val file: File = generateFilePath(context, hlmd, fileExtension)

        val realAppName = if (appName.isBlank()) offer.adTitle else appName

        if (hasApplicationId && PackageUtil.isAppInstalled(context, hlmd)) {
            if (DEBUG) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
            }
            offer.onDownloadClickOpenApp(openApp(context, hlmd))

        } else if (hasApplicationId && file.exists()) {
            openApkFile(context, file, downloadFileMimeType, offer)

        } else {
            if (!offer.isDownloading) {
                // The confirmation activity is shown only when the caller does not skip it,
                // contentType equals 4 and isDoubleCheckEnable is true. It receives everything
                // performRealDownload needs, and this method returns without downloading.
                if (!ignoreDoubleCheck && offer.contentType == 4 &&
                        isDoubleCheckEnable(offer.mPositionId)) {
                    if (DEBUG) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
                    }
                    DownloadDoubleCheckActivity.Companion().startActivity(context, offer,
                            downUrl, realAppName, file, downloadFileMimeType)
                    return
                }
                performRealDownload(context, offer, downUrl, realAppName, file, downloadFileMimeType)

            } else {
                if (DEBUG) {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""))
                }
                // A toast is shown instead of starting a second download for the same offer.
                Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Sets offer.clickType from which links are present, checked in this order: download URL, web
     * click URL, market deep link, none of these. Each of the four cases picks one of two values,
     * depending on whether adDeepLink is blank.
     */
    fun determineClickType(offer: SspAdOffer) {
        val adDownloadUrl: String? = offer.adDownloadUrl
        val adClickUrl: String? = offer.adClickUrl
        val adDeepLink: String? = offer.adDeepLink
        val appMarketDeepLink: String? = offer.appMarketDeepLink
        if (adDownloadUrl.isNullOrBlank()) {
            // The click URL counts only if SspWebViewWrapper.isWebUrl accepts it; otherwise the
            // market deep link is checked next.
            if (!adClickUrl.isNullOrBlank() && SspWebViewWrapper.isWebUrl(adClickUrl)) {
                offer.clickType = if (adDeepLink.isNullOrBlank()) StringDecoder.decode("") else StringDecoder.decode("")

            } else if (!appMarketDeepLink.isNullOrBlank()) {
                offer.clickType = if (adDeepLink.isNullOrBlank()) StringDecoder.decode("") else StringDecoder.decode("")

            } else {
                offer.clickType = if (adDeepLink.isNullOrBlank()) StringDecoder.decode("") else StringDecoder.decode("")
            }

        } else {
            offer.clickType = if (adDeepLink.isNullOrBlank()) StringDecoder.decode("") else StringDecoder.decode("")
        }
    }

    /**
     * onClick uses this check to send the click down the installed-app, market and download path.
     */
    fun isAppClickType(offer: SspAdOffer): Boolean {
        return offer.clickType == StringDecoder.decode("") || offer.clickType == StringDecoder.decode("") ||
                offer.clickType == StringDecoder.decode("") || offer.clickType == StringDecoder.decode("")
    }

    fun isWebClickType(offer: SspAdOffer): Boolean {
        return offer.clickType == StringDecoder.decode("") || offer.clickType == StringDecoder.decode("")
    }

    /**
     * Handles a click in three stages, with hasGotoDeepLink and hasClick carrying the outcome
     * between them. First, the deep link is tried if the offer has one. Second, if no deep link
     * was attempted, the click type selects the app path or the web path. Third, if nothing
     * handled the click, a failed click operation is reported.
     */
    fun onClick(context: Context, offer: SspAdOffer) {
        SspNewClickProp.onAdClicked(offer.adPlacementId)

        val applicationId: String = offer.adApplicationId
        // URL macros are replaced in the download, click and deep-link URLs before use;
        // appMarketDeepLink is used as stored.
        val adDownloadUrl: String = offer.replaceUrlMacro(offer.adDownloadUrl)
        val adClickUrl: String = offer.replaceUrlMacro(offer.adClickUrl)
        val adDeepLink: String = offer.replaceUrlMacro(offer.adDeepLink)
        val appMarketDeepLink: String? = offer.appMarketDeepLink

        var applicationNameMatch = ""
        var appInstallStatus = ""
        var hasGotoDeepLink: Boolean = false
        var hasClick: Boolean = false
        if (!adDeepLink.isNullOrBlank()) {
            offer.onGotoDeepLink()
            // A deep link that is a web URL is first offered to the app with applicationId, and
            // opens in the in-app web view if that app cannot handle it. Every outcome in this
            // branch counts as handled, so the click-type stage is skipped.
            if (SspWebViewWrapper.isWebUrl(adDeepLink)) {
                var applicationIntent: Intent? = null
                if (!applicationId.isNullOrBlank()) {
                    // Passing true means only the offer's own package may take the link.
                    applicationIntent = resolveDeepLink(context, adDeepLink, applicationId, true)
                }
                if (applicationIntent != null) {
                    if (openPackageDeepLink(context, applicationIntent)) {
                        offer.onGotoDeepLinkSucceeded(false)
                        offer.onClickOperation(StringDecoder.decode(""), true)
                        hasGotoDeepLink = true
                        hasClick = true
                    } else {
                        offer.onGotoDeepLinkFailed(false)
                        offer.onClickOperation(StringDecoder.decode(""), false)
                        hasGotoDeepLink = true
                        hasClick = true
                    }
                } else {
                    SspWebViewActivity.start(context, adDeepLink, offer)
                    offer.onClickOperation(StringDecoder.decode(""), false)
                    hasGotoDeepLink = true
                    hasClick = true
                }
            } else {
                // The scheme-to-app config string is split into entries used only for tracking:
                // the matched app name, the install status and, after launch, which app opened.
                val umengAddScheme = SspProp.getDeepLinkSchemeAppNameMatch
                val matchList = umengAddScheme.split(StringDecoder.decode(""))
                applicationNameMatch = matchDeepLinkWithAppName(adDeepLink, matchList)
                appInstallStatus = getAppInstallStatus(context, applicationId, matchList)

                val applicationIntent: Intent? = resolveDeepLink(context, adDeepLink,
                        applicationId, false)
                // Only an unresolved deep link leaves hasGotoDeepLink false and lets the click
                // fall through to the click-type stage. A resolved link that fails to start still
                // counts as handled.
                if (applicationIntent == null) {
                    offer.onGotoDeepLinkFailed(false)
                    hasGotoDeepLink = false
                } else {
                    val deepLinkIntent = applicationIntent
                    // resolveDeepLink has already set the component, so this returns that same
                    // component, which getStartAppList needs as a ComponentName.
                    val deepLinkIntentResolveInfo = applicationIntent.resolveActivity(context.packageManager)
                    if (openPackageDeepLink(context, applicationIntent)) {
                        offer.onGotoDeepLinkSucceeded(false)
                        val startAppList = getStartAppList(context, deepLinkIntent,
                                deepLinkIntentResolveInfo, matchList)
                        offer.onClickOperation(StringDecoder.decode(""), applicationNameMatch, appInstallStatus, startAppList, true)
                        hasGotoDeepLink = true
                        hasClick = true
                    } else {
                        offer.onGotoDeepLinkFailed(false)
                        val startAppList = getStartAppList(context, deepLinkIntent,
                                deepLinkIntentResolveInfo, matchList)
                        offer.onClickOperation(StringDecoder.decode(""), applicationNameMatch, appInstallStatus, startAppList, false)
                        hasGotoDeepLink = true
                        hasClick = true
                    }
                }
            }
        }

        if (!hasGotoDeepLink) {
            if (isAppClickType(offer)) {
                val hasApplicationId = !applicationId.isNullOrBlank()
                // When the app is installed it is launched directly, and hasClick is set even if
                // the launch fails.
                if (hasApplicationId && PackageUtil.isAppInstalled(context, applicationId)) {
                    hasClick = true
                    val startApp: Boolean = openApp(context, applicationId)
                    offer.onClickOperation(StringDecoder.decode(""), applicationNameMatch, appInstallStatus, "", startApp)

                } else if (!TextUtils.isEmpty(appMarketDeepLink)) {
                    offer.onGotoMarketDeepLink()
                    val message = MarketUtil.gotoMarketPage(context, applicationId, appMarketDeepLink)
                    if (MarketUtil.Message.SUCCESS == message) {
                        offer.onGotoMarketDeepLinkSucceeded()
                        hasClick = true
                        offer.onClickOperation(StringDecoder.decode(""), true)

                        if (!TextUtils.isEmpty(applicationId)) {
                            // The install callback keeps the time the market page was opened.
                            SspAppInstallReceiver.addInstallCallback(applicationId,
                                    AppInstallCallback(offer, System.currentTimeMillis()))
                        }

                    } else {
                        offer.onGotoMarketDeepLinkFailed()
                        offer.onClickOperation(StringDecoder.decode(""), false)
                        val clickLogErrorMsg = if (message != null) message.getErrorMessage() else StringDecoder.decode("")
                        MarketUtil.clickLog(offer.uuid, applicationId, false, clickLogErrorMsg)
                    }
                }

                // Reached when the app is not installed and the market was not used or failed.
                // URLs with one fixed prefix are resolved asynchronously by
                // InnerRequesGDTUrltTask; all others go straight to clickOffer. Either way the
                // click is counted as handled before any async result arrives.
                if (!hasClick) {
                    if (adDownloadUrl.startsWith(StringDecoder.decode(""))) {
                        InnerRequesGDTUrltTask(adDownloadUrl, context, offer, hasApplicationId, applicationId)
                                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)

                    } else {
                        clickOffer(context, offer, hasApplicationId, adDownloadUrl, applicationId, "", false)
                    }

                    hasClick = true
                }

            } else if (isWebClickType(offer)) {
                // Web click types open adClickUrl in the in-app web view.
                if (DEBUG) {
                    Log.d(StringDecoder.decode(""), "${StringDecoder.decode("")}$adClickUrl")
                }
                SspWebViewActivity.start(context, adClickUrl, offer)
                offer.onClickOperation(StringDecoder.decode(""), applicationNameMatch, appInstallStatus, "", true)
                hasClick = true
            }
        }

        // Reached only when no deep link was handled and the click type is neither an app type nor
        // a web type, because the app branch always ends with hasClick true. The toast appears
        // only in debug builds.
        if (!hasClick) {
            if (DEBUG) {
                Log.w(StringDecoder.decode(""), StringDecoder.decode(""))
                Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_LONG).show()
            }
            offer.onClickOperation(StringDecoder.decode(""), applicationNameMatch, appInstallStatus, "", false)
        }
    }

    /**
     * Lets any app handle the link by passing hasApplicationId as false, and reports the outcome
     * with true where onClick passes false. Returns false when nothing resolves or the start
     * fails.
     */
    internal fun openWebDeepLink(context: Context, adDeepLink: String, offer: SspAdOffer?): Boolean {
        val applicationIntent: Intent? = resolveDeepLink(context, adDeepLink,
                offer?.adApplicationId, false)
        if (applicationIntent != null) {
            if (openPackageDeepLink(context, applicationIntent)) {
                offer?.onGotoDeepLinkSucceeded(true)
                return true
            }
        }
        offer?.onGotoDeepLinkFailed(true)
        return false
    }

    /**
     * Starts the download into file and wires up its tracking. DownloadIdCallback gets the start
     * time, SspFileDownloadReceiver gets a completion callback and the shared error callback for
     * the returned id, and InnerAsyncTask builds the notification. The toast is shown before the
     * try, so it appears even if executeDownload throws.
     */
    fun performRealDownload(context: Context, offer: SspAdOffer, downUrl: String,
                            appName: String, file: File, downloadFileMimeType: String?) {
        Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()

        try {
            val timeStart = System.currentTimeMillis()
            val downloadFilePath = file.absolutePath

            val downloadUrl = downUrl
            val downloadApplicationId: String = offer.adApplicationId
            val downloadId: Long = DownloadManager.executeDownload(downloadUrl, downloadFilePath,
                    downloadApplicationId, DownloadIdCallback(timeStart, offer, downloadFileMimeType, file, context))

            offer.onDownloadStart()
            // The callbacks are registered after executeDownload because its returned id is their
            // key.
            SspFileDownloadReceiver.INSTANCE.addDownloadCallback(context, downloadId, DownloadCallback(context, file, downloadFileMimeType, offer), DownloadErrorCallback.INSTANCE)
            InnerAsyncTask(offer, downloadId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)

        } catch (t: Exception) {
            if (DEBUG) {
                Log.w(StringDecoder.decode(""), "${StringDecoder.decode("")}${t.javaClass.simpleName}${StringDecoder.decode("")}${t.message})")
            }
        }
    }

    /**
     * When canPrepare is true, preloads adClickUrl into a new SspWebViewWrapper and stores it on
     * the offer. Returns whether that happened.
     */
    fun prepare(context: Context, offer: SspAdOffer): Boolean {
        if (DEBUG) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
        }

        if (canPrepare(offer)) {
            val webViewPreloadWrapper = SspWebViewWrapper(context, null, null)
            webViewPreloadWrapper.prepare(offer.adClickUrl)
            offer.webViewPreloadWrapper = webViewPreloadWrapper
            return true
        }

        if (DEBUG) {
            Log.v(StringDecoder.decode(""), StringDecoder.decode(""))
        }

        return false
    }

}
