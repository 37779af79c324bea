package app.ads.image.dialog.upload;

// Lets the caller of an image-server request give it up: asked before the request goes out and before its answer is read.
public interface StringDecoder {
    boolean isExit();
}
