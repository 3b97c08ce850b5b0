/*
 * Holds the breastfeeding, bottle and solid-food amounts for one date and turns each into display
 * text. The constructor builds the time, date, liquid and weight formatters once from the context.
 * The amounts and the date can be changed later through the setters, and each string getter reads
 * the current value when it is called.
 */
package com.my.baby.tracker.statistics.food;

import android.content.Context;

import com.my.baby.tracker.R;
import com.my.baby.tracker.utilities.DateFormatter;
import com.my.baby.tracker.utilities.TimeFormatterLocalized;
import com.my.baby.tracker.utilities.units.WeightUnit;
import com.my.baby.tracker.utilities.units.converter.LiquidFactory;
import com.my.baby.tracker.utilities.units.converter.WeightFactory;

import java.util.Date;

public class AllFoodSummary {
    private final Context mContext;
    private final TimeFormatterLocalized mTimeFormatter;
    private final DateFormatter mDateFormatter;
    private final LiquidFactory mLiquidFactory;
    private final WeightFactory mWeightFactory;

    private float mBreastfeeding;
    private float mBottle;
    private float mSolid;
    private Date mDate;

    public AllFoodSummary(Context context) {
        // Starts with all three amounts at zero, so each amount string getter returns "-" until
        // its setter is called; the date stays null until setDate.
        this(context, 0f, 0f, 0f, null);
    }

    public AllFoodSummary(Context context, float breast, float bottle, float solid, Date date) {
        mContext = context;
        mBreastfeeding = breast;
        mBottle = bottle;
        mSolid = solid;
        mDate = date;
        mTimeFormatter = new TimeFormatterLocalized(context);
        mDateFormatter = new DateFormatter(context);
        mLiquidFactory = new LiquidFactory(context);
        mWeightFactory = new WeightFactory(context);
    }

    public float getBreastfeeding() {
        return mBreastfeeding;
    }

    public String getBreastAsString(){
        // This is an exact comparison with 0f, so any nonzero value, even a tiny one, is formatted
        // as hours and minutes.
        if(mBreastfeeding == 0f){
            return "-";
        } else {
            return mTimeFormatter.getHoursMinutes(mBreastfeeding);
        }
    }

    public void setBreastfeeding(float breastfeeding) {
        mBreastfeeding = breastfeeding;
    }

    public float getBottle() {
        return mBottle;
    }

    public String getBottleAsString(){
        if(mBottle == 0f){
            return "-";
        } else {
            // The float is concatenated directly, so 120f gives "120.0" followed by the
            // abbreviation of the current liquid unit. The unit is looked up again on every call.
            return mBottle + mContext.getString(mLiquidFactory.getUnit().getAbbrStringResource());
        }
    }

    public void setBottle(float bottle) {
        mBottle = bottle;
    }

    public float getSolid() {
        return mSolid;
    }

    public String getSolidAsString(){
        if(mSolid == 0f){
            return "-";
        } else {
            // A Kilogram setting shows the gram abbreviation, and every other weight unit shows
            // the pounds abbreviation.
            return mSolid + mContext.getString((mWeightFactory.getUnit() == WeightUnit.Kilogram) ?
                    R.string.abbr_gramm : R.string.abbr_pounds);
        }
    }

    public void setSolid(float solid) {
        mSolid = solid;
    }

    public Date getDate() {
        return mDate;
    }

    public String getDateAsString(){
        // Unlike the amount getters, this has no placeholder case and passes mDate as it is.
        return mDateFormatter.getDayMonthShort(mDate);
    }

    public void setDate(Date date) {
        mDate = date;
    }
}
