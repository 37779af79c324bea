/*
 * Sets up a "MotionBlur" shader program. fetchUniforms looks up uBlurSize, uDegree, uWidth and
 * uHeight, and onInit sends two floats and two ints to them. The floats come from setFilterAndPost
 * and setPostBitmap and are read only in onInit, so a change reaches the program at the next init.
 * Each handle stays -1 until fetchUniforms runs.
 */
package app.gl.shader.util;

public class StringUtils extends ClickGuard {
   public String bean;
   public String createLock;
   public float filterAndPost;
   /**
    * Value sent to the uDegree handle. It is 0 until setPostBitmap is called.
    */
   public float postBitmap;
   public int getEncryptionKey;
   public int getProvider;
   public int getInstance;
   public int getStrength;
   public boolean baseBitmap;

   public StringUtils() {
      super();
      this.createLock = StringUtils.class.getSimpleName();
      this.bean = "MotionBlur";
      this.getEncryptionKey = -1;
      this.getProvider = -1;
      this.getInstance = -1;
      this.getStrength = -1;
   }

   @Override
   public boolean listCachedTemplates() {
      return this.baseBitmap;
   }

   @Override
   public void onInit() {
      super.onInit();
      Function2.setFloatUniform(this, this.getEncryptionKey, this.filterAndPost, null, 4, null);
      Function2.setFloatUniform(this, this.getProvider, this.postBitmap, null, 4, null);
      Function2.setIntUniform(this, this.getInstance, this.getStrength(), null, 4, null);
      // Here the getStrength field is the uHeight handle and it gets adHolder(). The getStrength()
      // method's value goes to uWidth on the line before.
      Function2.setIntUniform(this, this.getStrength, this.adHolder(), null, 4, null);
   }

   public final void setPostBitmap(float value) {
      this.postBitmap = value;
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
      this.getProvider = this.baseBitmap("uDegree");
      this.getInstance = this.baseBitmap("uWidth");
      this.getStrength = this.baseBitmap("uHeight");
   }
}
