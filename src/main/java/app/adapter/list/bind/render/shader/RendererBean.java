/*
 * An abstract base type with no members, extended by the shader-package DownloadResult.
 */
package app.adapter.list.bind.render.shader;

public abstract class RendererBean {
}
