/*
 * Builds android.view.animation objects from an XML animation resource, or from a pull parser
 * already placed in such a document. The resource-id entry opens the parser, hands it to the
 * parser entry and closes it in finally. It turns parse and I/O errors into
 * Resources.NotFoundException. parseAnimation reads the events of one nesting level and maps each
 * start tag to a platform animation type or, failing that, to a class loaded by the tag name. It
 * recurses for the tag that builds an AnimationSet, so that tag's children are added to the set.
 */
package app.DownloadResult.Keys.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.adapter.list.bind.StringDecoder;

public class AnimationLoader {
    /**
     * The finally block closes the parser on the return path and on both exception paths, so the
     * caller never has to close it.
     */
    public static Animation createAnimation(Context context, int id) throws Resources.NotFoundException {
        XmlResourceParser xmlResourceParser = null;
        try {
            xmlResourceParser = context.getResources().getAnimation(id);
            return createAnimation(context, (XmlPullParser) xmlResourceParser);
        } catch (XmlPullParserException e) {
            // Both parse failures are rethrown as the exception this method declares. The message
            // ends with the id in hex (0x7f010001 gives "7f010001") and the original exception is
            // attached as cause.
            Resources.NotFoundException notFoundException = new Resources.NotFoundException(StringDecoder.jpegQuality("") + Integer.toHexString(id));
            notFoundException.initCause(e);
            throw notFoundException;
        } catch (IOException e2) {
            Resources.NotFoundException notFoundException2 = new Resources.NotFoundException(StringDecoder.jpegQuality("") + Integer.toHexString(id));
            notFoundException2.initCause(e2);
            throw notFoundException2;
        } finally {
            if (xmlResourceParser != null) {
                xmlResourceParser.close();
            }
        }
    }

    /**
     * Wraps the parser as an AttributeSet, so each animation built reads its attributes from the
     * parser's current tag. No enclosing set is passed, so the top-level element is returned
     * rather than added to a set.
     */
    public static Animation createAnimation(Context context, XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        return parseAnimation(context, xmlPullParser, null, Xml.asAttributeSet(xmlPullParser));
    }

    public static Animation parseAnimation(Context context, XmlPullParser xmlPullParser, AnimationSet animationSet, AttributeSet attributeSet) throws XmlPullParserException, IOException {
        // The starting depth marks this level. The loop ends at an END_TAG (3) no deeper than it,
        // or at END_DOCUMENT (1). In a recursive call this is the depth of the set's own start
        // tag, so the loop stops at the set's closing tag.
        int depth = xmlPullParser.getDepth();
        // Holds the most recent animation built at this level, which is the value returned; it
        // stays null if the level has no start tags.
        Animation alphaAnimation = null;
        while (true) {
            int next = xmlPullParser.next();
            if ((next != 3 || xmlPullParser.getDepth() > depth) && next != 1) {
                // Only START_TAG (2) events build anything; text and deeper end tags are passed
                // over.
                if (next == 2) {
                    String name = xmlPullParser.getName();
                    if (StringDecoder.jpegQuality("").equals(name)) {
                        alphaAnimation = new AnimationSet(context, attributeSet);
                        // The recursive call consumes all of the set's children and adds each to
                        // this set before the outer loop moves on to the next sibling.
                        parseAnimation(context, xmlPullParser, (AnimationSet) alphaAnimation, attributeSet);
                    } else if (StringDecoder.jpegQuality("").equals(name)) {
                        alphaAnimation = new AlphaAnimation(context, attributeSet);
                    } else if (StringDecoder.jpegQuality("").equals(name)) {
                        alphaAnimation = new ScaleAnimation(context, attributeSet);
                    } else if (StringDecoder.jpegQuality("").equals(name)) {
                        alphaAnimation = new RotateAnimation(context, attributeSet);
                    } else if (StringDecoder.jpegQuality("").equals(name)) {
                        alphaAnimation = new TranslateAnimation(context, attributeSet);
                    } else {
                        try {
                            // Any other tag name is taken as a class name with a public (Context,
                            // AttributeSet) constructor. Any failure to load, build or cast it
                            // becomes a RuntimeException carrying the tag name and the cause's
                            // message.
                            alphaAnimation = (Animation) Class.forName(name).getConstructor((Class[]) new Class[]{Context.class, AttributeSet.class}).newInstance((Object[]) new Object[]{context, attributeSet});
                        } catch (Exception e) {
                            throw new RuntimeException(StringDecoder.jpegQuality("") + xmlPullParser.getName() + StringDecoder.jpegQuality("") + e.getMessage());
                        }
                    }
                    // At the top level there is no set, so siblings are not collected and only the
                    // last one built is returned.
                    if (animationSet != null) {
                        animationSet.addAnimation(alphaAnimation);
                    }
                }
            } else {
                return alphaAnimation;
            }
        }
    }
}
