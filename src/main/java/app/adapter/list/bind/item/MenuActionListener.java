/*
 * Holds one string id, read by Gson from the JSON key "id", and gives it value equality, a
 * matching hash and a text form.
 */
package app.adapter.list.bind.item;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.adapter.list.bind.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

final public class MenuActionListener implements Serializable
{

    @SerializedName(value = "id") public String URL_FORMAT;

    public String getId ()
    { return URL_FORMAT; }

    @Override public boolean equals (final Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (!(other instanceof MenuActionListener))
        {
            return false;
        }

        final MenuActionListener temp = (MenuActionListener) other;
        // Intrinsics.areEqual compares the two ids null-safely before using String.equals.
        if (!Intrinsics.areEqual(URL_FORMAT, temp.URL_FORMAT))
        {
            return false;
        }
        return true;
    }

    @Override public int hashCode ()
    {
        int result = 0;
        // Starting from zero, one step of the 31 fold leaves just the id's own hash, so equal ids
        // always hash alike.
        result = 31 * result + (URL_FORMAT.hashCode());
        return result;
    }

    @Override public String toString ()
    {
        return StringDecoder.orEmpty("") + URL_FORMAT + "" + ")";
    }

}
