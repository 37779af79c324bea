package com.jd.ad.sdk.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

// Stand-in for the JD ad SDK's overlap check (the SDK's core is not served here): whether a
// shown view drawn after the ad's view, anywhere up its parents, covers part of it.
public final class ViewOverlapChecker {
    private ViewOverlapChecker() {
    }

    public static boolean isOverlapped(View view) {
        Rect own = new Rect();
        if (!view.getGlobalVisibleRect(own)) {
            return false;
        }
        View child = view;
        ViewParent parent = view.getParent();
        while (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            for (int i = group.indexOfChild(child) + 1; i < group.getChildCount(); i++) {
                View sibling = group.getChildAt(i);
                Rect other = new Rect();
                if (sibling.isShown() && sibling.getGlobalVisibleRect(other) && Rect.intersects(own, other)) {
                    return true;
                }
            }
            child = group;
            parent = group.getParent();
        }
        return false;
    }
}
