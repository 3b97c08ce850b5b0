/*
 * Holds the feeding detail of an Activity: its kind, a food name and amount, total, left and right
 * durations, and the breast used last. The repository's updateFoodActivity writes all of these
 * fields together in one update. FoodType and Breast give each choice a numeric id and string
 * resources for display.
 */
package com.my.baby.tracker.database.activities;

import com.my.baby.tracker.R;

public class Food {

    /**
     * The name comes before the amount in the arguments; the total is passed in separately and is
     * not computed from the left and right durations here.
     */
    public Food(FoodType foodType, String foodName, float foodAmount, long foodDurationTotal,
                long foodDurationLeft, long foodDurationRight, Breast lastBreast) {
        mFoodType = foodType;
        mFoodAmount = foodAmount;
        mFoodName = foodName;
        mFoodDurationLeft = foodDurationLeft;
        mFoodDurationRight = foodDurationRight;
        mFoodDurationTotal = foodDurationTotal;
        mLastBreast = lastBreast;
    }

    /**
     * Ids run 1 to 3; Complementary's display text is the solid-food string.
     */
    public enum FoodType {
        Breastfeed(1, R.string.food_breastfeed, R.drawable.ic_mother_nurse),
        Bottle(2, R.string.food_bottle, R.drawable.ic_baby_bottle_outline),
        Complementary(3, R.string.food_solid, R.drawable.ic_food_apple_outline);

        private final int mID;
        private final int mStringID;
        private final int mIconID;

        FoodType(int ID, int stringID, int iconID) {
            this.mID = ID;
            this.mStringID = stringID;
            this.mIconID = iconID;
        }

        public int getStringResource(){
            return mStringID;
        }

        public int getIconResource() {
            return mIconID;
        }

        public int getID() {return mID;}

        /**
         * Complementary maps to "solid", not to its constant name; an id outside 1 to 3 gives an
         * empty string.
         */
        @Override
        public String toString() {
            switch (mID) {
                case 1:
                    return "breastfeed";
                case 2:
                    return "bottle";
                case 3:
                    return "solid";
                default:
                    return "";
            }
        }
    }
    public FoodType mFoodType;

    /**
     * Left is id 1 and Right is id 2; this enum has no icon resource.
     */
    public enum Breast {
        Left(1, R.string.food_breast_left),
        Right(2, R.string.food_breast_right);

        private final int mID;
        private final int mResID;

        Breast(int id, int resID) {
            mID = id;
            mResID = resID;
        }

        public int getStringResourceID() {
            return mResID;
        }

        public int getID() {
            return mID;
        }

    }

    /** Breast that was used last */
    public Breast mLastBreast;

    public String mFoodName;
    public float mFoodAmount;
    /**
     * A long whose unit is not fixed here; the repository stores it as given, next to the left and
     * right durations.
     */
    public long mFoodDurationTotal;
    public long mFoodDurationLeft;
    public long mFoodDurationRight;

}
