/*
 * Sets up a "RadialZoomBlur" shader program. Its uniform names and the order of its steps match
 * the spin variant. fetchUniforms stores handles for blur size, width, height and the center's x
 * and y, and each handle is -1 until then. onInit pushes the stored blur size and the two ints
 * from getStrength() and adHolder(), then works out the center through a router.
 */
package app.gl.shader.util;

import app.gl.shader.render.core.BaseRouter;

public class ListUtils extends ClickGuard {
   public String bean;
   public String createLock;
   public float filterAndPost;
   public int getEncryptionKey;
   public int getProvider;
   public int getInstance;
   public int getStrength;
   public int hiddenCreate;
   public boolean baseBitmap;

   public ListUtils() {
      super();
      this.createLock = ListUtils.class.getSimpleName();
      this.bean = "RadialZoomBlur";
      this.getEncryptionKey = -1;
      this.getProvider = -1;
      this.getInstance = -1;
      this.getStrength = -1;
      this.hiddenCreate = -1;
   }

   @Override
   public boolean listCachedTemplates() {
      return this.baseBitmap;
   }

   @Override
   public void onInit() {
      super.onInit();
      Function2.setFloatUniform(this, this.getEncryptionKey, this.filterAndPost, null, 4, null);
      Function2.setIntUniform(this, this.getProvider, this.getStrength(), null, 4, null);
      Function2.setIntUniform(this, this.getInstance, this.adHolder(), null, 4, null);
      // The router is built from the same two ints that go to uWidth and uHeight. Its INSTANCE()
      // value becomes the x center.
      BaseRouter router = this.obtainBuilder().configure(this.getStrength(), this.adHolder()).build();
      Function2.setFloatUniform(this, this.getStrength, router.INSTANCE(), null, 4, null);
      // The y center is adHolder() minus the router's CHARSET_NAME(). For example, 720 and 200
      // give 520.
      Function2.setFloatUniform(this, this.hiddenCreate, this.adHolder() - router.CHARSET_NAME(), null, 4, null);
   }

   @Override
   public String getTag() {
      return this.createLock;
   }

   public final void setFilterAndPost(float value) {
      this.filterAndPost = value;
   }

   @Override
   public String getShaderName() {
      return this.bean;
   }

   @Override
   public void setBaseBitmap(boolean value) {
      this.baseBitmap = value;
   }

   @Override
   public void fetchUniforms() {
      super.fetchUniforms();
      this.getEncryptionKey = this.baseBitmap("uBlurSize");
      this.getProvider = this.baseBitmap("uWidth");
      this.getInstance = this.baseBitmap("uHeight");
      this.getStrength = this.baseBitmap("uImageCenterX");
      this.hiddenCreate = this.baseBitmap("uImageCenterY");
   }
}
