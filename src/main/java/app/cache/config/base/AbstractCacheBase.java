/*
 * Abstract base that only ties subclasses to the RendererBean interface.
 */
package app.cache.config.base;

import app.cache.config.core.renderer.RendererBean;

public abstract class AbstractCacheBase implements RendererBean {
}
