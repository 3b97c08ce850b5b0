/*
 * Holds one growth measurement as three floats: size, weight and head.
 */
package com.my.baby.tracker.database.activities;

public class Growth {

    public Growth(float size, float weight, float head) {
        mSize = size;
        mWeight = weight;
        mHead = head;
    }

    public float mSize;
    public float mWeight;
    public float mHead;
}
