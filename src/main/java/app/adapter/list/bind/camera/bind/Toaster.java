/*
 * Declares Toaster, an empty checked exception type.
 */
package app.adapter.list.bind.camera.bind;

public class Toaster extends Exception{
}
