/*
 * Checks ActivityRepository against the state DatabaseTestSupport.reset sets up before each test.
 * Entries stored under different child IDs must stay apart. A user who is not pro must only get
 * back entries inside a recent time window, until UserRepository.setPro lifts that limit. Each
 * test inserts, calls idle() so the writes finish before any read, and then reads each query's
 * result through value().
 */
package com.my.baby.tracker.database.activities;

import static com.my.baby.tracker.DatabaseTestSupport.idle;
import static com.my.baby.tracker.DatabaseTestSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.my.baby.tracker.DatabaseTestSupport;
import com.my.baby.tracker.database.user.UserRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ActivityRepositoryTest {

    /**
     * Two child IDs; no Child rows are created for them, so the activities only carry the number.
     */
    private static final int ANNA = 1;
    private static final int BEN = 2;

    private Application mApp;
    private ActivityRepository mRepository;

    @Before
    public void setUp() throws Exception {
        DatabaseTestSupport.reset();
        mApp = RuntimeEnvironment.getApplication();
        mRepository = ActivityRepository.getInstance(mApp);
    }

    /**
     * Reads the clock on each call, so hoursAgo(3) is now minus 10,800,000 ms. Two calls made
     * moments apart differ by a few milliseconds, which is why the timestamp check below allows
     * 1000 ms.
     */
    private static Date hoursAgo(long hours) {
        return new Date(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(hours));
    }

    /**
     * A bottle of 120 whose start and stop are the same instant.
     */
    private static Activity bottle(int childID, Date time) {
        return new Activity(childID, time, time, null, Activity.ActivityType.Food,
                new Food(Food.FoodType.Bottle, null, 120f, 0, 0, 0, null));
    }

    @Test
    public void activitiesOfTwoChildrenStayApart() throws Exception {
        mRepository.insert(bottle(ANNA, hoursAgo(3)));
        mRepository.insert(bottle(BEN, hoursAgo(1)));
        mRepository.insert(new Activity(BEN, hoursAgo(2), hoursAgo(2), null,
                Activity.ActivityType.Diaper, new Diaper(Diaper.DiaperType.Wet)));
        idle();

        // Ben's bottle is newer, so if the query ignored the child ID it would be returned here
        // instead of Anna's.
        Activity latestAnna = value(mRepository.getLatestFoodActivity(ANNA));
        assertEquals(ANNA, latestAnna.mActivityChildID);
        assertEquals(hoursAgo(3).getTime(), latestAnna.mTimestamp.getTime(), 1000);
        assertEquals(1, value(mRepository.getAllActivities(ANNA)).size());
        List<Activity> ben = value(mRepository.getAllActivities(BEN));
        assertEquals(2, ben.size());
        assertTrue(ben.stream().allMatch(a -> a.mActivityChildID == BEN));
        // Ben's diaper must not be returned for Anna, who has none.
        assertNull(value(mRepository.getLatestDiaperActivity(ANNA)));
    }

    @Test
    public void nonProUserSeesOnlyTheRestrictedWindowUntilSetPro() throws Exception {
        // The ten-day-old bottle falls outside the restricted window and the one-hour-old diaper
        // falls inside it. The assertions only bound the window to between one hour and ten days.
        mRepository.insert(bottle(ANNA, hoursAgo(24 * 10)));
        mRepository.insert(new Activity(ANNA, hoursAgo(1), hoursAgo(1), null,
                Activity.ActivityType.Diaper, new Diaper(Diaper.DiaperType.Dry)));
        idle();

        // No user row yet: not pro.
        UserRepository users = UserRepository.getInstance(mApp);
        assertFalse(value(users.isPro()));
        // All three queries apply the limit: the list holds only the diaper, and both food queries
        // miss the old bottle.
        List<Activity> all = value(mRepository.getAllActivities(ANNA));
        Activity latestFood = value(mRepository.getLatestFoodActivity(ANNA));
        List<Activity> allFood = value(mRepository.getAllFoodActivities(ANNA));
        assertEquals(1, all.size());
        assertEquals(Activity.ActivityType.Diaper, all.get(0).mActivityType);
        assertNull(latestFood);
        assertTrue(allFood.isEmpty());

        // The purchase path ends in setPro, which must count even without a user row.
        users.setPro();
        idle();
        assertTrue(value(users.isPro()));
        // Once pro, the same queries return the old bottle as well.
        assertEquals(2, value(mRepository.getAllActivities(ANNA)).size());
        assertEquals(Activity.ActivityType.Food, value(mRepository.getLatestFoodActivity(ANNA)).mActivityType);
        assertEquals(1, value(mRepository.getAllFoodActivities(ANNA)).size());
    }
}
