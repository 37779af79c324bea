/*
 * Returns a new StringBuilder starting with s; a null s contributes the text "null".
 */
package app.util;

public class StringUtils {
    public static StringBuilder newBuilder(String s){
        return new StringBuilder().append(s);
    }
}
