/*
 * Checks how ChildRepository keeps exactly one child active. The first child is added already
 * active, and its ID is read back through getInsertedChildID. The second is added inactive through
 * the insert overload whose callback receives the new ID, and the callback then activates it.
 * Deleting the active child is done after setAnotherChildActive, so an active child remains.
 */
package com.my.baby.tracker.database.child;

import static com.my.baby.tracker.DatabaseTestSupport.idle;
import static com.my.baby.tracker.DatabaseTestSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import org.robolectric.RuntimeEnvironment;

import com.my.baby.tracker.DatabaseTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ChildRepositoryTest {

    private ChildRepository mRepository;

    @Before
    public void setUp() throws Exception {
        DatabaseTestSupport.reset();
        mRepository = ChildRepository.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void addedChildBecomesActiveAndAnotherTakesItsPlace() throws Exception {
        // The intro adds the first child as active and waits for its id.
        mRepository.insert(new Child("Anna", new Date(0), true));
        // The ID the intro waits for is the one the active-child query reports for the row just
        // inserted.
        long annaID = value(mRepository.getInsertedChildID());
        assertEquals("Anna", value(mRepository.getActiveChild()).getName());
        assertEquals(annaID, value(mRepository.getActiveChild()).getID());

        // The add-baby screen adds an inactive child and makes it active from the callback.
        AtomicInteger benID = new AtomicInteger();
        // The callback gets the new row's ID as an int. Activating Ben there must take the flag
        // from Anna; the check below assumes getChilds lists Anna first.
        mRepository.insert(new Child("Ben", new Date(0), false), id -> {
            benID.set(id);
            mRepository.setChildActive(id);
        });
        idle();
        assertEquals(benID.get(), value(mRepository.getActiveChild()).getID());
        List<Child> children = value(mRepository.getChilds());
        assertEquals(2, children.size());
        assertFalse(children.get(0).isActive());

        // Deleting the active child first hands the active flag to another one.
        mRepository.setAnotherChildActive(benID.get());
        mRepository.deleteChild(benID.get());
        idle();
        assertEquals(annaID, value(mRepository.getActiveChild()).getID());
        assertEquals(1, value(mRepository.getChilds()).size());
    }
}
