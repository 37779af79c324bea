/*
 * Builds and launches an Android share Intent for text, a link Uri or local files, filling it
 * differently by target app and by what was supplied. RendererBean collects the inputs through
 * chained setters and hands them to surfaces. surfaces pins the Intent to a component when a
 * DownloadResult is given, picks one of the five put builders, then starts either that component
 * directly or a chooser. The builders turn file paths into Uris through toUri, or per API level,
 * and attach extras and read-permission flags, with every action, type and extra key coming from
 * decode. Failures surface only as a false return from surfaces.
 */
package app.adapter.list.bind.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.nornevio.llmbzly.R;

import static app.adapter.list.bind.StringDecoder.decode;

import app.adapter.list.bind.common.FileUris;
import app.adapter.list.bind.common.Constants;

public class StringDecoder {

    // Runs the string cipher once when the class is loaded
    static {
        decode("");
    }

    /**
     * The first matching branch wins, so textOnly overrides any uri or paths that are also set.
     * Any exception, including a missing target activity or a null paths list reaching the loops
     * in putStream or putImages, is caught and turns into a false return.
     */
    public static boolean surfaces(
            final Context context,
            @Nullable final ResultHolder.DownloadResult result,
            @Nullable String text,
            @Nullable Uri uri,
            @Nullable List<String> paths,
            boolean textOnly) {
        try {
            Intent intent = new Intent();
            String pkg = null;
            // Setting both component and package targets one activity, which is also why the
            // chooser at the end is skipped whenever result is present.
            if (result != null) {
                intent.setComponent(new ComponentName(result.getPackage(), result.getClassName()));
                pkg = result.getPackage();
                intent.setAction(decode(""));
                intent.setPackage(pkg);
            }
            if (result != null && decode("").equals(result.getPackage()) && decode("").equals(result.getClassName())) {
                putStream(context, text, paths, intent);
            } else if (textOnly) {
                putText(text, intent);
            } else if (result != null && decode("").equals(result.getPackage()) && decode("").equals(result.getClassName())) {
                putImages(context, text, paths, intent);
            } else if (uri != null) {
                putWithUri(context, pkg, text, uri, paths, intent);
            } else {
                putPlain(context, pkg, text, paths, intent);
            }
            if (result != null) {
                context.startActivity(intent);
            } else {
                // With no result the user picks the target from a chooser titled with the share
                // string resource.
                context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.share)));
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Any component or package already set by surfaces is kept, so the same text, under four keys,
     * goes to that one target.
     */
    public static Intent putText(@Nullable String text, @NonNull Intent intent) {
        intent.setAction(decode(""));
        intent.setType(decode(""));
        intent.putExtra(decode(""), text);
        intent.putExtra(decode(""), text);
        intent.putExtra(decode(""), text);
        intent.putExtra(decode(""), text);
        return intent;
    }

    /**
     * Each existing path is converted: API N_MR1 and above use toUri, exactly API N inserts the
     * image into MediaStore and uses the returned Uri, silently dropping the file if that fails,
     * and older versions use a file Uri. Missing files are skipped.
     */
    public static Intent putImages(Context context, @Nullable String text, @Nullable List<String> paths, @NonNull Intent intent) {
        intent.setAction(decode(""));
        File file;
        List<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            file = new File(path);
            if (file.exists()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    uris.add(toUri(context, file));
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                    try {
                        uris.add(Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null)));
                    } catch (Exception ignored) {
                    }
                } else {
                    uris.add(Uri.fromFile(file));
                }
            }
        }
        // Only the first Uri is sent: with paths a and b both present, uris holds two entries but
        // only a's Uri is attached. The size check keeps an empty list from adding a stream extra.
        if (uris.size() > 0) intent.putExtra(decode(""), uris.get(0));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType(decode(""));
        if (!TextUtils.isEmpty(text)) {
            intent.putExtra(decode(""), text);
            intent.putExtra(decode(""), text);
        }
        return intent;
    }

    /**
     * Same per-API conversion as putImages, but the loop stops at the first existing file. If none
     * exists, or the API N insert fails, a null Uri extra is still put, and text is attached even
     * when null.
     */
    public static Intent putStream(Context context, @Nullable String text, @Nullable List<String> paths, @NonNull Intent intent) {
        intent.setAction(decode(""));
        File file;
        Uri uri = null;
        // Only the first existing file is shared
        for (String path : paths) {
            file = new File(path);
            if (file.exists()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    uri = toUri(context, file);
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                    try {
                        uri = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null));
                    } catch (Exception ignored) {
                    }
                } else {
                    uri = Uri.fromFile(file);
                }
                break;
            }
        }
        intent.putExtra(decode(""), uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.setType(decode(""));
        intent.putExtra(decode(""), text);
        return intent;
    }

    /**
     * A null text becomes "" so the concatenations below yield only the Uri string rather than a
     * "null" prefix; text "Look: " with Uri "u" gives "Look: u".
     */
    public static Intent putWithUri(Context context, @Nullable String pkg, @Nullable String text, Uri uri, @Nullable List<String> paths, @NonNull Intent intent) {
        String app = context.getResources().getString(R.string.app_name);
        intent.setAction(decode(""));
        if (text == null) text = "";
        // contains is a substring test against the decoded string, so any package name found
        // inside it matches, not only an exact entry. Only then is a single path attached as a
        // file with read permission and the app name added.
        if (!TextUtils.isEmpty(pkg) && decode("").contains(pkg)) {
            if (paths != null && paths.size() == 1) {
                intent.setAction(decode(""));
                File file = new File(paths.get(0));
                if (file.exists()) {
                    Uri uriData = toUri(context, file);
                    intent.putExtra(decode(""), uriData);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }
            intent.setType(decode(""));
            intent.putExtra(decode(""), app);
            intent.putExtra(decode(""), text + uri);
        } else {
            intent.setType(decode(""));
            intent.putExtra(decode(""), text + uri);
        }
        // Both branches end with the combined text and Uri under these two keys.
        intent.putExtra(decode(""), text + uri);
        intent.putExtra(decode(""), text + uri);
        return intent;
    }

    /**
     * The shape is chosen by path count: one path gives a single stream, several give a Uri list,
     * none falls back to text. With no paths and null text neither action nor type is set here.
     */
    public static Intent putPlain(Context context, @Nullable String pkg, @Nullable String text, @Nullable List<String> paths, @NonNull Intent intent) {
        String app = context.getResources().getString(R.string.app_name);
        if (paths != null && paths.size() == 1) {
            intent.setAction(decode(""));
            File file = new File(paths.get(0));
            if (file.exists()) {
                Uri uri = toUri(context, file);
                intent.putExtra(decode(""), uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setType(decode(""));
        } else if (paths != null && paths.size() > 1) {
            intent.setAction(decode(""));
            List<Uri> uris = new ArrayList<>();
            File file;
            for (String path : paths) {
                file = new File(path);
                if (file.exists()) uris.add(toUri(context, file));
            }
            // The cast holds because uris was created as an ArrayList; files that no longer exist
            // are left out, so the list can be empty.
            intent.putParcelableArrayListExtra(decode(""), (ArrayList<? extends Parcelable>) uris);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType(decode(""));
        } else if (text != null) {
            intent.setAction(decode(""));
            intent.putExtra(decode(""), text);
            intent.putExtra(decode(""), text);
            intent.setType(decode(""));
        }
        // Empty text skips both branches; otherwise matching packages also get the app name.
        if (!TextUtils.isEmpty(pkg) && decode("").contains(pkg) && !TextUtils.isEmpty(text)) {
            intent.putExtra(decode(""), app);
            intent.putExtra(decode(""), text);
        } else if (!TextUtils.isEmpty(text)) {
            intent.putExtra(decode(""), text);
            intent.putExtra(decode(""), text);
        }
        return intent;
    }

    /**
     * Mutable holder passed field by field to surfaces; uri has no setter and is set directly on
     * the public field.
     */
    public static class RendererBean {
        public Context context;
        public ResultHolder.DownloadResult result;
        public String text;
        public Uri uri;
        public List<String> paths;
        public boolean textOnly;

        public RendererBean(Context context) {
            this.context = context;
        }

        public RendererBean setText(String text) {
            this.text = text;
            return this;
        }

        /**
         * textOnly is raised only for this call and then reset, so a later start on the same bean
         * shares the full content. The reset is reached because surfaces catches its own
         * exceptions.
         */
        public void execute() {
            textOnly = true;
            start();
            textOnly = false;
        }

        public RendererBean setResult(ResultHolder.DownloadResult result) {
            this.result = result;
            return this;
        }

        public void start() {
            StringDecoder.surfaces(context, result, text, uri, paths, textOnly);
        }

        /**
         * The list is created even when path is empty, so an empty or duplicate path leaves a
         * non-null list, possibly empty, that putPlain treats as no paths. Insertion order is
         * kept.
         */
        public RendererBean addPath(String path) {
            if (paths == null) paths = new ArrayList<>();
            if (!TextUtils.isEmpty(path)) {
                if (!paths.contains(path)) {
                    paths.add(path);
                }
            }
            return this;
        }
    }

    /**
     * Each call returns a new bean, so no state is shared between callers.
     */
    public static RendererBean INSTANCE(Context context) {
        return new RendererBean(context);
    }

    /**
     * URL_FORMAT is checked before AN. The FileProvider authority is the package name plus a
     * decoded suffix and must match a provider declared in the manifest, otherwise getUriForFile
     * throws and surfaces returns false.
     */
    public static Uri toUri(Context context, File file) {
        if (Constants.URL_FORMAT) {
            return FileProvider.getUriForFile(context,
                    context.getPackageName() + decode(""),
                    file);
        } else if (Constants.AN) {
            return FileUris.getFileUri(context, file);
        } else {
            return Uri.fromFile(file);
        }
    }
}
