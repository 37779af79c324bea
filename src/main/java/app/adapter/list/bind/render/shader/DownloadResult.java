/*
 * A concrete RendererBean subclass whose three methods take int arguments and have empty bodies,
 * so calling them has no effect.
 */
package app.adapter.list.bind.render.shader;

/** @noinspection EmptyMethod*/
@SuppressWarnings({"RedundantSuppression", "unused"})
public class DownloadResult extends RendererBean {

    public void INSTANCE(int i, int i2, int i3, int i4) {

    }

    public void CHARSET_NAME(int sourceWidth) {

    }

    public void KEY_TAG(int destHeight) {

    }
}
