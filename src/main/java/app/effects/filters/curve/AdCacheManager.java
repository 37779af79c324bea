package app.effects.filters.curve;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Tone curves: a natural cubic spline through the control points, sampled at the 256 input
 * levels.
 */
public final class AdCacheManager {
    private AdCacheManager() {
    }

    /**
     * For each input level 0..255, how far the curve moves it (output minus input; outputs are
     * clamped to 0..255). Levels before the first point or after the last take that point's output.
     * Null when there are no points.
     */
    public static ArrayList<Float> currentAd(Point[] points) {
        if (points == null || points.length == 0) {
            return null;
        }
        Point[] sorted = points.clone();
        Arrays.sort(sorted, Comparator.comparingDouble(p -> p.x));
        double[] secondDerivatives = secondDerivatives(sorted);
        int last = sorted.length - 1;
        ArrayList<Float> deltas = new ArrayList<>(256);
        int segment = 0;
        for (int level = 0; level < 256; level++) {
            double y;
            if (level <= sorted[0].x) {
                y = sorted[0].y;
            } else if (level >= sorted[last].x) {
                y = sorted[last].y;
            } else {
                while (sorted[segment + 1].x < level) {
                    segment++;
                }
                Point p0 = sorted[segment];
                Point p1 = sorted[segment + 1];
                double h = p1.x - p0.x;
                double t = (level - p0.x) / h;
                double a = 1 - t;
                y = a * p0.y + t * p1.y + h * h / 6
                        * ((a * a * a - a) * secondDerivatives[segment] + (t * t * t - t) * secondDerivatives[segment + 1]);
            }
            deltas.add((float) (Math.min(Math.max(y, 0), 255) - level));
        }
        return deltas;
    }

    // Second derivatives of the natural spline (zero at both ends), by the tridiagonal system.
    public static double[] secondDerivatives(Point[] points) {
        int n = points.length;
        double[] result = new double[n];
        if (n < 3) {
            return result;
        }
        double[] diagonal = new double[n];
        double[] rhs = new double[n];
        for (int i = 1; i < n - 1; i++) {
            double left = points[i].x - points[i - 1].x;
            double right = points[i + 1].x - points[i].x;
            diagonal[i] = (left + right) / 3;
            rhs[i] = (points[i + 1].y - points[i].y) / right - (points[i].y - points[i - 1].y) / left;
            if (i > 1) {
                double factor = left / 6 / diagonal[i - 1];
                diagonal[i] -= factor * left / 6;
                rhs[i] -= factor * rhs[i - 1];
            }
        }
        for (int i = n - 2; i >= 1; i--) {
            double right = points[i + 1].x - points[i].x;
            result[i] = (rhs[i] - right / 6 * result[i + 1]) / diagonal[i];
        }
        return result;
    }
}
