package app.core.common.ui.edit.editor.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ApiExceptionTest {
    @Test
    public void valuesThatAreEqualHashAlike() {
        for (int type : new int[] {0, 2}) {
            ApiException one = new ApiException();
            one.type = type;
            one.count = 1;
            ApiException other = one.copy();
            other.count = 2;
            other.timeout = 3;
            assertEquals(one, other);
            assertEquals(one.hashCode(), other.hashCode());
        }
    }
}
