package org.lorvaria.mediation.baidu;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mediation.adapter.lib.init.AdInitializer;

@RunWith(RobolectricTestRunner.class)
public class BaiduInitializerTest {
    @Test
    public void withoutAnAppKeyTheStartUpReportsFailure() {
        final StringBuilder calls = new StringBuilder();
        new BaiduInitializer().initialize(RuntimeEnvironment.getApplication(), new AdInitializer.InitCallback() {
            @Override
            public void onSuccess() {
                calls.append("success");
            }

            @Override
            public void onFailure() {
                calls.append("failure");
            }
        });
        assertEquals("failure", calls.toString());
    }
}
