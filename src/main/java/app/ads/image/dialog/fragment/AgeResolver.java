/*
 * Contract that builds an AgeOptions from two strings, two flags and a count, plus a release call.
 */
package app.ads.image.dialog.fragment;

import app.ads.image.dialog.fragment.model.AgeOptions;

public interface AgeResolver {
    void release();

    AgeOptions resolveAge(String decoder, String ageKey, boolean activationText, boolean includeSpecial, int totalPages);
}
