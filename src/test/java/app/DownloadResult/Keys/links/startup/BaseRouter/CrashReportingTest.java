package app.DownloadResult.Keys.links.startup.BaseRouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CrashReportingTest {
    @Test
    public void backgroundCrashesWithAMessageAreKeptTheOthersGoOnToTheSystem() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> passedOn = new ArrayList<>();
        try {
            Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> passedOn.add(throwable));
            AppContextHolder.INSTANCE((Application) RuntimeEnvironment.getApplication());
            Thread.UncaughtExceptionHandler reporter = Thread.getDefaultUncaughtExceptionHandler();

            Thread worker = new Thread(() -> {
                reporter.uncaughtException(Thread.currentThread(), new IllegalStateException("busy"));
                reporter.uncaughtException(Thread.currentThread(), new IllegalStateException());
            });
            worker.start();
            worker.join();
            assertEquals(1, passedOn.size());
            assertNull(passedOn.get(0).getMessage());

            reporter.uncaughtException(Thread.currentThread(), new IllegalStateException("on the main thread"));
            assertEquals(2, passedOn.size());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
