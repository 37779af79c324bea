package weltera;

import androidx.core.content.FileProvider;

// The base of PageDataRepository and DefaultCacheRepository: it keeps the file provider each hands it.
public class RepositoryBase {
    protected final FileProvider provider;

    public RepositoryBase(FileProvider provider) {
        this.provider = provider;
    }
}
