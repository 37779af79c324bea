/*
 * Sets up a shader program named "RadialSpinBlur". fetchUniforms looks up five uniform names and
 * stores the ints it gets back. onInit then sends the blur size, two dimensions and a center point
 * to those handles. fetchUniforms must run first, because every handle stays -1 until it does.
 * setFilterAndPost only stores the blur size, so the program gets it at the next onInit.
 */
package app.gl.shader.util;

import app.gl.shader.render.core.BaseRouter;

public class AbstractCacheBase extends ClickGuard {
   public String bean;
   public String createLock;
   /**
    * Blur size, sent to the uBlurSize handle. It is read only in onInit.
    */
   public float filterAndPost;
   public int getEncryptionKey;
   public int getProvider;
   public int getInstance;
   /**
    * Holds the uImageCenterX handle. It is a different member from the getStrength() method, whose
    * result goes to uWidth.
    */
   public int getStrength;
   public int hiddenCreate;
   public boolean baseBitmap;

   public AbstractCacheBase() {
      super();
      this.createLock = AbstractCacheBase.class.getSimpleName();
      this.bean = "RadialSpinBlur";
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
      BaseRouter router = this.obtainBuilder().configure(this.getStrength(), this.adHolder()).build();
      Function2.setFloatUniform(this, this.getStrength, router.INSTANCE(), null, 4, null);
      // Example: if adHolder() returns 1080 and CHARSET_NAME() returns 300, the y center is 780.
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
