// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.util;

/**
 * Math helpers whose sin and cos call Math directly instead of the game's lookup table, so results
 * can differ slightly.
 */
public final class Mth {
    public static final float PI = (float) Math.PI;
    public static final float DEG_TO_RAD = PI / 180.0F;

    private Mth() {
    }

    public static float sin(float a) {
        return (float) Math.sin(a);
    }

    public static float cos(float a) {
        return (float) Math.cos(a);
    }

    public static float sin(double a) {
        return (float) Math.sin(a);
    }

    public static float cos(double a) {
        return (float) Math.cos(a);
    }

    public static int floor(float v) {
        return (int) Math.floor(v);
    }

    public static int floor(double v) {
        return (int) Math.floor(v);
    }

    public static int clamp(int v, int min, int max) {
        return Math.min(Math.max(v, min), max);
    }

    public static long clamp(long v, long min, long max) {
        return Math.min(Math.max(v, min), max);
    }

    public static float clamp(float v, float min, float max) {
        return v < min ? min : Math.min(v, max);
    }

    public static double clamp(double v, double min, double max) {
        return v < min ? min : Math.min(v, max);
    }

    public static double atan2(double y, double x) {
        return Math.atan2(y, x);
    }

}
