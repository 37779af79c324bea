/*
 * Builds ThreadPoolExecutors whose threads come from NamedThreadFactory. newFixedPool pairs a
 * fixed thread count with an unbounded LinkedBlockingQueue. newCachedPool grows without limit on a
 * SynchronousQueue, handing each task straight to an idle or new thread.
 */
package app.cache.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ExecutorFactory {
    
    public static ThreadPoolExecutor newCachedPool(String name) {
        // Zero core threads, so an idle pool shrinks to no threads after 15 seconds.
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE, 15L, TimeUnit.SECONDS, new SynchronousQueue(), new NamedThreadFactory(name));
    }

    public static ThreadPoolExecutor newFixedPool(int nThreads, String name) {
        return newPool(nThreads, new LinkedBlockingQueue<>(), name);
    }

    public static ThreadPoolExecutor newPool(int nThreads, LinkedBlockingQueue<Runnable> queue, String name) {
        // Core and maximum sizes are equal, so with an unbounded queue, extra tasks wait instead
        // of adding threads.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(nThreads, nThreads, 15L, TimeUnit.SECONDS, queue, new NamedThreadFactory(name));
        // Lets even core threads exit after 15 idle seconds, so an unused pool holds no threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }

    public static class NamedThreadFactory implements ThreadFactory {
        public final String namePrefix;
        public final ThreadGroup group;
        public final AtomicInteger counter;

        static {
            new AtomicInteger(1);
        }

        public NamedThreadFactory(String name) {
            // Each factory keeps its own counter, so its threads are named prefix1, prefix2 and so
            // on.
            this.counter = new AtomicInteger(1);
            this.group = Thread.currentThread().getThreadGroup();
            this.namePrefix = LogText.normalize(name);
        }

        public Thread newThread(Runnable r) {
            // A stack size of 0 leaves the choice to the JVM. Inherited daemon status and priority
            // are then reset to non-daemon and normal priority 5.
            Thread t = new Thread(this.group, r, this.namePrefix + this.counter.getAndIncrement(), 0L);
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != 5) {
                t.setPriority(5);
            }
            return t;
        }
    }
}
