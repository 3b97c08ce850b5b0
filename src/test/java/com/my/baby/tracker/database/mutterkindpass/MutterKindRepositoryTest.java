package com.my.baby.tracker.database.mutterkindpass;

import static com.my.baby.tracker.DatabaseTestSupport.idle;
import static com.my.baby.tracker.DatabaseTestSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.my.baby.tracker.DatabaseTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MutterKindRepositoryTest {

    private MutterKindRepository mRepository;

    @Before
    public void setUp() throws Exception {
        DatabaseTestSupport.reset();
        mRepository = MutterKindRepository.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void entryIsCreatedOnFirstRequestAndFoundAgain() throws Exception {
        // Appointment number 3 for child 7. Nothing is stored beforehand, so this first request
        // creates the row, in state None with no date. Because the row is not pending, there is no
        // next pending entry yet.
        MutterKind first = value(mRepository.getMutterKind(3, 7));
        assertEquals(3, first.mAppointmentNum);
        assertEquals(MutterKind.AppointmentState.None, first.mState);
        assertNull(first.mDate);
        assertNull(value(mRepository.getNextPending(7)));

        // A fixed instant, so the stored date can be compared with equals.
        Date date = new Date(1_700_000_000_000L);
        mRepository.setToPending(first.mID, date);
        idle();
        // The same number and child return the existing row rather than a second one.
        MutterKind again = value(mRepository.getMutterKind(3, 7));
        assertEquals(first.mID, again.mID);
        assertEquals(MutterKind.AppointmentState.Pending, again.mState);
        assertEquals(date, again.mDate);
        assertEquals(first.mID, value(mRepository.getNextPending(7)).mID);
        // Another child's examination of the same number is a row of its own.
        MutterKind otherChild = value(mRepository.getMutterKind(3, 8));
        assertEquals(MutterKind.AppointmentState.None, otherChild.mState);
        // The new row for child 8 takes the next ID after the first row, so rows are numbered in
        // creation order.
        assertEquals(first.mID + 1, otherChild.mID);
    }
}
