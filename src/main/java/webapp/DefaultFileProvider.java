package webapp;

import androidx.core.content.FileProvider;

// The file provider of weltera.DefaultCacheRepository, as app.webview.ui.filechooser.ChooserFileProvider is
// PageDataRepository's.
public class DefaultFileProvider extends FileProvider {
}
