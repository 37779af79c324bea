/*
 * Sets up a "BokenBlur" shader program that sends only two ints. fetchUniforms looks up uWidth and
 * uHeight, and onInit passes getStrength() and adHolder() to those handles. Both handles stay -1
 * until fetchUniforms runs, so it has to be called first.
 */
package app.gl.shader.util;

public class RendererBean extends ClickGuard {
   public String bean;
   public String createLock;
   public int blurredBitmap;
   public int getEncryptionKey;
   /**
    * Flag returned by listCachedTemplates. Only setBaseBitmap changes it.
    */
   public boolean baseBitmap;

   public RendererBean() {
      super();
      this.createLock = RendererBean.class.getSimpleName();
      this.bean = "BokenBlur";
      this.blurredBitmap = -1;
      this.getEncryptionKey = -1;
   }

   @Override
   public boolean listCachedTemplates() {
      return this.baseBitmap;
   }

   @Override
   public void onInit() {
      super.onInit();
      // blurredBitmap holds the uWidth handle.
      Function2.setIntUniform(this, this.blurredBitmap, this.getStrength(), null, 4, null);
      Function2.setIntUniform(this, this.getEncryptionKey, this.adHolder(), null, 4, null);
   }

   @Override
   public String getTag() {
      return this.createLock;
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
      this.blurredBitmap = this.baseBitmap("uWidth");
      this.getEncryptionKey = this.baseBitmap("uHeight");
   }
}
