/*
 * Ties RepositoryBase to a new ChooserFileProvider, created afresh for each repository instance.
 */
package weltera;

import weltera.RepositoryBase;

import app.webview.ui.filechooser.ChooserFileProvider;

public final class PageDataRepository extends RepositoryBase {
    public PageDataRepository() {
        super(new ChooserFileProvider());
    }
}
