/*
 * A ClickGuard subclass that keeps its simple class name as its tag. It also holds a boolean flag,
 * which setBaseBitmap writes and listCachedTemplates reads.
 */
package app.gl.shader.util;

public class BlurToggle extends ClickGuard {
   public String incrementError = this.getClass().getSimpleName();
   public boolean incrementPointer;

   public BlurToggle() {
      this.getClass().getName();
   }

   @Override
   public boolean listCachedTemplates() {
      return this.incrementPointer;
   }

   @Override
   public String getTag() {
      return this.incrementError;
   }

   @Override
   public void setBaseBitmap(boolean value) {
      this.incrementPointer = value;
   }
}
