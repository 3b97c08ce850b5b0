package com.my.baby.tracker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.my.baby.tracker.database.RoomDatabase;
import com.my.baby.tracker.database.activities.ActivityRepository;
import com.my.baby.tracker.database.child.ChildRepository;
import com.my.baby.tracker.database.mutterkindpass.MutterKindRepository;
import com.my.baby.tracker.database.user.UserRepository;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Database support for Robolectric tests: a fresh database per test, and waiting for the write
 * executor and Room's LiveData queries.
 */
public final class DatabaseTestSupport {

    private static final AtomicInteger sPendingQueries = new AtomicInteger();
    private static final ExecutorService sQueryExecutor = Executors.newFixedThreadPool(4);
    private static final Class<?>[] SINGLETONS = {RoomDatabase.class, ActivityRepository.class,
            UserRepository.class, ChildRepository.class, MutterKindRepository.class, CurrentChild.class};

    private DatabaseTestSupport() {
    }

    /** Call in @Before: drops the database and repository singletons, so this test gets a new database. */
    public static void reset() throws Exception {
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(@NonNull Runnable runnable) {
                sPendingQueries.incrementAndGet();
                sQueryExecutor.execute(() -> {
                    try {
                        runnable.run();
                    } finally {
                        sPendingQueries.decrementAndGet();
                    }
                });
            }

            @Override
            public void postToMainThread(@NonNull Runnable runnable) {
                new Handler(Looper.getMainLooper()).post(runnable);
            }

            @Override
            public boolean isMainThread() {
                return Looper.getMainLooper().getThread() == Thread.currentThread();
            }
        });
        idle();
        for (Class<?> singleton : SINGLETONS) {
            Field field = singleton.getDeclaredField("INSTANCE");
            field.setAccessible(true);
            if (field.get(null) instanceof RoomDatabase) {
                ((RoomDatabase) field.get(null)).close();
            }
            field.set(null, null);
        }
        // The factory that builds every AndroidViewModel keeps the first test's Application.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        // FileProvider keeps the paths of the first test's data directory.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
    }

    /** Waits until the write executor and Room's queries are done and the main looper has delivered their results. */
    public static void idle() throws InterruptedException {
        ThreadPoolExecutor writes = (ThreadPoolExecutor) RoomDatabase.databaseWriteExecutor;
        long deadline = System.currentTimeMillis() + 10_000;
        for (int quiet = 0; quiet < 3; ) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = sPendingQueries.get() > 0 || writes.getActiveCount() > 0 || !writes.getQueue().isEmpty();
            quiet = busy ? 0 : quiet + 1;
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("database work still running after 10 s");
            }
            Thread.sleep(2);
        }
    }

    /** Observes the LiveData (for the rest of the test), waits with idle() and returns its value. */
    public static <T> T value(LiveData<T> liveData) throws InterruptedException {
        liveData.observeForever(ignored -> { });
        idle();
        return liveData.getValue();
    }
}
