/*
 * Ties RepositoryBase to a new DefaultFileProvider, created afresh for each repository instance.
 */
package weltera;

import weltera.RepositoryBase;

import webapp.DefaultFileProvider;

public final class DefaultCacheRepository extends RepositoryBase {
    public DefaultCacheRepository() {
        super(new DefaultFileProvider());
    }
}
