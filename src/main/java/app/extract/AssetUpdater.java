/*
 * Builds a ListUtils copy of an item and copies its files into a temp directory on a background
 * thread, then reports the result through AssetUpdater$1 on the UI thread. show fills the copy
 * from the given item, or from defaults when that item is null, and starts download in a bolts
 * task. download copies the given files, records their new paths on the copy and registers a
 * callback on PackReadyBus only when the copying succeeds. load separately fills a ListUtils from
 * a JSON file in a folder that sits beside the item's data path.
 */
package app.extract;

import android.app.Activity;
import android.text.TextUtils;

import bolts.Task;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.Callable;

import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;
import app.DownloadResult.Keys.util.event.bus.impl.PackReadyBus;
import app.model.core.bus.impl.entry.UseCallback;

import storage.io.core.util.FileHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AssetUpdater {
    public static final AssetUpdater INSTANCE = new AssetUpdater();

    /**
     * Appends lines with no separators between them and stops as soon as ready() reports no
     * buffered input.
     */
    public final String readStream(InputStream inputStream) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        while (bufferedReader.ready()) {
            sb.append(bufferedReader.readLine());
        }
        String sb2 = sb.toString();

        return sb2;
    }

    public final ListUtils load(ListUtils listUtils, String str, String str2) {
        try {
            String parent = new File(listUtils.getDataPath()).getParent();
            // The folder is <parent of data path>/<str>; for example, data path /a/b/d.bin with
            // str "x" gives /a/b/x. A data path with no parent makes stringPlus join a null
            // prefix.
            String str3 = Intrinsics.stringPlus(parent == null ? null : Intrinsics.stringPlus(parent, File.separator), str);
            File file = new File(str3, StringDecoder.decode(""));
            // A missing JSON file returns the item unchanged.
            if (!file.exists()) {
                return listUtils;
            }
            String readStream = readStream(new FileInputStream(file));
            JSONObject jSONObject = new JSONObject(readStream);
            listUtils.version = jSONObject.optInt(StringDecoder.decode(""));
            String optString = jSONObject.optString(StringDecoder.decode(""));
            if (optString == null) {
                optString = "";
            }
            File file2 = new File(str3, optString);
            listUtils.targetPath = file2.getPath();
            listUtils.label = jSONObject.optString(StringDecoder.decode(""));
            listUtils.width = jSONObject.optInt(StringDecoder.decode(""));
            listUtils.height = jSONObject.optInt(StringDecoder.decode(""));
            String targetName;
            // An explicit str2 wins. Otherwise the target becomes a file inside the folder named
            // by a JSON field, replacing the targetPath set just above.
            str = str2 == null ? new File(str3, (targetName = jSONObject.optString(StringDecoder.decode(""))) != null ? targetName : "").getPath() : str2;
            listUtils.setTargetPath(str);
            return listUtils;
        } catch (Throwable throwable) {
            // IO and JSON parse exceptions escape unchecked through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    public static ListUtils fetch$default(AssetUpdater assetUpdater, ListUtils listUtils, String str, String str2, int i, Object obj) {
        // Mask bit 4 resets str2 to null. The method returns the same object that load mutated.
        if ((i & 4) != 0) {
            str2 = null;
        }
        assetUpdater.load(listUtils, str, str2);
        return listUtils;
    }

    public final void show(Activity activity, ListUtils listUtils, String str, String str2, Function0<Unit> callback2) {
        // All fields are written on this fresh copy and never on the caller's item.
        final ListUtils listUtils2 = new ListUtils();
        listUtils2.reset();
        String defaultLabel = null;
        listUtils2.dataPath = listUtils == null ? null : listUtils.dataPath;
        listUtils2.targetPath = listUtils == null ? null : listUtils.targetPath;
        boolean isEmpty = TextUtils.isEmpty(str);
        String str3 = "";
        // An empty str falls back to the original's source dir, or to "" when there is none.
        if (isEmpty) {
            String sourceDir;
            if (listUtils == null || (sourceDir = listUtils.getSourceDir()) == null) {
                sourceDir = "";
            }
            listUtils2.setSourceDir(sourceDir);
        } else {
            listUtils2.setSourceDir(str);
        }
        String title;
        if (listUtils == null || (title = listUtils.getTitle()) == null) {
            title = "";
        }
        // Origin and temp paths both start as the original's title. download replaces them once
        // the first copy succeeds.
        listUtils2.setOriginPath(title);
        // A null item yields 720x960 and, further down, version 0.
        listUtils2.width = listUtils == null ? 720 : listUtils.width;
        listUtils2.height = listUtils == null ? 960 : listUtils.height;
        listUtils2.label = listUtils == null ? null : listUtils.label;
        listUtils2.setDataPath(listUtils == null ? null : listUtils.getDataPath());
        listUtils2.label = listUtils != null ? listUtils.label : defaultLabel;
        if (listUtils != null) {
            String tempTitle = listUtils.getTitle();
            if (tempTitle != null) {
                str3 = tempTitle;
            }
        }
        listUtils2.setTempPath(str3);
        listUtils2.version = listUtils == null ? 0 : listUtils.version;
        // The target starts as the copy's save path; download may replace it.
        listUtils2.setTargetPath(listUtils2.getSavePath());
        // tempDir is read on the calling thread before the task starts, so the background work
        // sees that value.
        final String tempDir = listUtils2.getTempDir();
        Task callInBackground = Task.callInBackground(new Callable<Boolean>() {
            @Override
            public final Boolean call() {
                return AssetUpdater.download(tempDir, str2, listUtils2, str, listUtils);
            }
        });
        // continueWith runs the continuation on the UI thread even when download throws.
        callInBackground.continueWith(new AssetUpdater$1(activity, listUtils2, callback2), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * str is the temp dir, str2 the first file, str3 the second file and listUtils2 the original
     * item. The method returns false early on an empty temp dir, a null or failed first copy, or
     * an empty source dir.
     */
    public static final Boolean download(String str, String str2, ListUtils listUtils, String str3, ListUtils listUtils2) {
        try {
            // Pauses 1.5 s on the background thread before doing any work.
            Thread.sleep(1500L);
            if (TextUtils.isEmpty(str)) {
                return Boolean.FALSE;
            }
            File file = new File(str);
            if (!file.exists()) {
                file.mkdirs();
            }
            boolean copied;
            if (str2 == null) {
                copied = false;
            } else {
                // The destination keeps only the file name: /sdcard/a/pic.jpg with temp dir /t
                // gives /t/pic.jpg. Any existing file there is deleted first.
                File file2 = new File(str + File.separator + new File(str2).getName());
                if (file2.exists()) {
                    file2.delete();
                }
                copied = FileHelper.copy(new File(str2), file2);
                if (copied) {
                    listUtils.setOriginPath(str2);
                    listUtils.setTempPath(file2.getAbsolutePath());
                }
            }
            if (!copied) {
                return Boolean.FALSE;
            }
            if (TextUtils.isEmpty(listUtils.getSourceDir())) {
                return Boolean.FALSE;
            }
            // When the copy is not ready, the second file's copy result decides the outcome. If
            // str3 is null, copied stays true from the first copy.
            if (!listUtils.isReady()) {
                if (str3 != null) {
                    File file2 = new File(str + File.separator + new File(str3).getName());
                    if (file2.exists()) {
                        file2.delete();
                    }
                    copied = FileHelper.copy(new File(str3), file2);
                    if (copied) {
                        listUtils.setSourceDir(str3);
                        listUtils.setTargetPath(file2.getAbsolutePath());
                    }
                }
            } else {
                // A ready copy just points its target at the save path and counts as success.
                listUtils.setTargetPath(listUtils.getSavePath());
                copied = true;
            }
            if (copied) {
                // The original item's callback, or null when there is no original item, is wrapped
                // by the copy and registered on the bus.
                UseCallback useCallback = listUtils.createCallback(listUtils2 == null ? null : listUtils2.getCallback());
                PackReadyBus.INSTANCE.register(useCallback);
            }
            return copied;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
