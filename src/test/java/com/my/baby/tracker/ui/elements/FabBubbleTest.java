/*
 * Checks on a Robolectric activity that a FabBubble built in code starts fully transparent and
 * that clicking its inner mini_fab view calls the bubble's own listener once, passing the bubble
 * as the view.
 */
package com.my.baby.tracker.ui.elements;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.my.baby.tracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FabBubbleTest {

    @Test
    public void startsTransparentAndATapOnItsMiniFabReachesTheBubblesListener() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FabBubble bubble = new FabBubble(activity, null);
        List<View> clicked = new ArrayList<>();
        // The list records each view handed to the listener.
        bubble.setOnClickListener(clicked::add);

        bubble.findViewById(R.id.mini_fab).performClick();

        assertEquals(0f, bubble.getAlpha(), 0f);
        assertEquals(1, clicked.size());
        assertEquals(bubble, clicked.get(0));
    }
}
