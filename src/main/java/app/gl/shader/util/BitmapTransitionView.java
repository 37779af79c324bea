package app.gl.shader.util;

import app.gpu.filter.effect.FrameBuffer;

/**
 * Holds one frame buffer and an active flag. Both frame buffer setters store into the same field.
 */
public class BitmapTransitionView {
   public FrameBuffer border_width;
   
   public boolean active;

   public BitmapTransitionView() {
      this.getClass().getSimpleName();
      this.getClass().getName();
   }

   public final boolean CHARSET_NAME() {
      return this.active;
   }

   public void update(float deltaTime) {
   }

   // Calls render, using default values for the arguments whose bit is set in the mask.
   public static void createMimeMessageBuilder(BitmapTransitionView view, int[] screenShape, int defaultFill, int pressedColor, int mask, Object superMarker) {
      // Any non-null superMarker always throws. Mask bits: 1 sets screenShape to {-1, -1}, 2 sets
      // defaultFill to 0, 4 sets pressedColor to -1. For example, mask 5 replaces screenShape and
      // pressedColor and keeps the given defaultFill.
      if (superMarker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: render");
      } else {
         if ((mask & 1) != 0) {
            screenShape = new int[]{-1, -1};
         }

         if ((mask & 2) != 0) {
            defaultFill = 0;
         }

         if ((mask & 4) != 0) {
            pressedColor = -1;
         }

         view.CHARSET_NAME(screenShape, defaultFill, pressedColor);
      }
   }

   public void CHARSET_NAME(int[] screenShape, int defaultFill, int pressedColor) {
   }

   public void resize(int width, int height) {
   }

   // Line number of the frame two levels above this method.
   public int currentLine() {
      // Index 0 is getStackTrace and index 1 is this method. A stack shallower than four frames
      // throws ArrayIndexOutOfBoundsException.
      return Thread.currentThread().getStackTrace()[3].getLineNumber();
   }

   public void INSTANCE() {
   }

   // Method name of the frame two levels above this method.
   public String joinAdTag() {
      return Thread.currentThread().getStackTrace()[3].getMethodName();
   }

   public FrameBuffer getFrameBuffer() {
      return this.border_width;
   }

   /**
    * Delegates so that an override of setFrameBuffer also covers binding.
    */
   public void bindFrameBuffer(FrameBuffer frameBuffer) {
      this.setFrameBuffer(frameBuffer);
   }

   public void setFrameBuffer(FrameBuffer frameBuffer) {
      this.border_width = frameBuffer;
   }

   // The life of a program: init with the frame buffer that holds the programs, size, draw, destroy.
   // The short names are the ones a chain calls; each hands on to the readable one.
   public void onInit(FrameBuffer frameBuffer) {
      bindFrameBuffer(frameBuffer);
      this.active = true;
   }

   public void LAST_CLEAN_TIME_KEY(FrameBuffer frameBuffer) {
      onInit(frameBuffer);
   }

   public void onSizeChanged(int width, int height) {
   }

   public void KEY_PREFIX(int width, int height) {
      onSizeChanged(width, height);
   }

   public void draw(int[] textures, int framebuffer, int position) {
   }

   public void LAST_UPDATE_KEY(int[] textures, int framebuffer, int position) {
      draw(textures, framebuffer, position);
   }

   public void onDestroy() {
      this.active = false;
   }

   public boolean isDebug() {
      return false;
   }

   public boolean debug() {
      return isDebug();
   }

   // The caller's line: the checkpoint number of a GL step
   public int KEY_TAG() {
      return currentLine();
   }

   // The caller's method name: the label of a log line
   public String URL_FORMAT() {
      return joinAdTag();
   }
}
