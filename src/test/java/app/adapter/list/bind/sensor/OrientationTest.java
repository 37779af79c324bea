package app.adapter.list.bind.sensor;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrientationTest {
    @Test
    public void aFlatDeviceReportsNoAngle() {
        List<Integer> angles = new ArrayList<>();
        OrientationListener listener = new OrientationListener(RuntimeEnvironment.getApplication(), angles::add);
        listener.onOrientationChanged(-1);
        listener.onOrientationChanged(90);
        assertEquals(List.of(90), angles);
    }
}
