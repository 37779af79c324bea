package app.adapter.list.bind.anim.evaluator;

import android.animation.TypeEvaluator;

import app.adapter.list.bind.StringDecoder;

public class ColorEvaluator implements TypeEvaluator {
    public int mLastA = -1;
    public int mLastB = -1;
    public int mLastG = -1;
    public int mLastR = -1;

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        String startColor = (String)startValue;
        String endColor = (String)endValue;
        int startR = Integer.parseInt(startColor.substring(1, 3), 16);
        int startG = Integer.parseInt(startColor.substring(3, 5), 16);
        int startB = Integer.parseInt(startColor.substring(5, 7), 16);
        int startA = Integer.parseInt(startColor.substring(7, 9), 16);
        int endR = Integer.parseInt(endColor.substring(1, 3), 16);
        int endG = Integer.parseInt(endColor.substring(3, 5), 16);
        int endB = Integer.parseInt(endColor.substring(5, 7), 16);
        int endA = Integer.parseInt(endColor.substring(7, 9), 16);
        if (this.mLastR == -1) {
            this.mLastR = startR;
        }

        if (this.mLastG == -1) {
            this.mLastG = startG;
        }

        if (this.mLastB == -1) {
            this.mLastB = startB;
        }

        if (this.mLastA == -1) {
            this.mLastA = startA;
        }

        int diffR = Math.abs(startR - endR);
        int diffG = Math.abs(startG - endG);
        int diffB = Math.abs(startB - endB);
        int diffA = Math.abs(startA - endA);
        int totalDiff = diffR + diffG + diffB + diffA;
        // Channels are moved one after another, each only once the previous one has reached its target
        if (this.mLastR != endR) {
            this.mLastR = this.interpolate(startR, endR, totalDiff, 0, fraction);
        } else if (this.mLastG != endG) {
            this.mLastG = this.interpolate(startG, endG, totalDiff, diffR, fraction);
        } else if (this.mLastB != endB) {
            this.mLastB = this.interpolate(startB, endB, totalDiff, diffR + diffG, fraction);
        } else if (this.mLastA != endA) {
            this.mLastA = this.interpolate(startA, endA, totalDiff, diffR + diffG + diffB, fraction);
        }

        StringBuilder result = new StringBuilder(StringDecoder.jpegQuality("Qg=="));
        String hex = Integer.toHexString(this.mLastR);
        if (hex.length() == 1) {
            result.append(StringDecoder.jpegQuality("UQ==")).append(hex);
        } else {
            result.append(hex);
        }

        hex = Integer.toHexString(this.mLastG);
        if (hex.length() == 1) {
            result.append(StringDecoder.jpegQuality("UQ==")).append(hex);
        } else {
            result.append(hex);
        }

        hex = Integer.toHexString(this.mLastB);
        if (hex.length() == 1) {
            result.append(StringDecoder.jpegQuality("UQ==")).append(hex);
        } else {
            result.append(hex);
        }

        hex = Integer.toHexString(this.mLastA);
        if (hex.length() == 1) {
            result.append(StringDecoder.jpegQuality("UQ==")).append(hex);
        } else {
            result.append(hex);
        }

        return result.toString();
    }

    public final String toTwoDigitHex(int value) {
        String hex = Integer.toHexString(value);
        return hex.length() == 1 ? StringDecoder.jpegQuality("UQ==") + hex : hex;
    }

    // Moves from towards to, clamped so that the target is never overshot
    public final int interpolate(int from, int to, int totalDistance, int offset, float fraction) {
        return from > to ? (int)((float)from - (fraction * (float)totalDistance - (float)offset)) >= to ? (int)((float)from - (fraction * (float)totalDistance - (float)offset)) : to : ((int)((float)from + (fraction * (float)totalDistance - (float)offset)) <= to ? (int)((float)from + (fraction * (float)totalDistance - (float)offset)) : to);
    }
}
