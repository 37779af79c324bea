/*
 * Inherits all FileProvider behaviour unchanged and adds no members.
 */
package app.webview.ui.filechooser;

import androidx.core.content.FileProvider;

public class ChooserFileProvider extends FileProvider {
}
