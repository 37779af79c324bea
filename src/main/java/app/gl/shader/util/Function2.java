package app.gl.shader.util;

public final class Function2 {
    private Function2() {
    }

    // Kotlin default-argument form: bit 4 of the mask leaves the check label empty
    public static void setFloatUniform(ShaderProgram program, int location, float value, String label, int mask, Object marker) {
        program.setUniform1f(location, value, (mask & 4) != 0 ? "" : label);
    }

    public static void setIntUniform(ShaderProgram program, int location, int value, String label, int mask, Object marker) {
        program.setUniform1i(location, value, (mask & 4) != 0 ? "" : label);
    }
}
