/*
 * Encodes an Activity as an https share link on AUTHORITY with path share, and decodes each field
 * back from such a Uri. getUriString always writes the start timestamp and activity type, then
 * adds optional fields and fields chosen by the activity type and, for food, by the food type. The
 * static getters read the same query keys, so the key constants are the contract between both
 * sides. Enum values travel as integer IDs and are mapped back through Converters. Getters for
 * optional numbers return a default when the key is absent, while getters for always-written keys
 * parse directly.
 */
package com.my.baby.tracker.utilities.uri;

import android.net.Uri;

import com.my.baby.tracker.database.Converters;
import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.database.activities.Diaper;
import com.my.baby.tracker.database.activities.Food;

import java.util.Date;

public class UriGenerator {

	/**
	 * Host of every generated link; none of the getters check it.
	 */
	public static final String AUTHORITY = "share-links.example";

	/**
	 * Query keys shared by the encoder and the getters; renaming one stops links made earlier from
	 * decoding.
	 */
	private static final String TIMESTAMP = "timestamp";
	private static final String ACTIVITY_TYPE = "activityType";
	private static final String TIMESTAMP_STOP = "timestampStop";
	private static final String NOTE = "note";

	private static final String DIAPER_TYPE = "diaperType";

	private static final String GROWTH_HEAD = "growthHead";
	private static final String GROWTH_SIZE = "growthSize";
	private static final String GROWTH_WEIGHT = "growthWeight";

	private static final String FOOD_TYPE = "foodType";

	// Breast only parameter
	private static final String BREAST_LEFT = "left";
	private static final String BREAST_RIGHT = "right";
	private static final String BREAST_TOTAL = "total";
	private static final String BREAST_LAST = "last";

	// Bottle only parameter
	private static final String FOOD_AMOUNT = "foodAmount";
	private static final String FOOD_NAME = "foodName";

	public static String getUriString(Activity activity){
		Uri.Builder builder = new Uri.Builder();
		// Timestamps are written as epoch milliseconds from Date.getTime, e.g. 1.5 seconds after
		// the epoch becomes 1500.
		builder.scheme("https")
				.authority(AUTHORITY)
				.appendPath("share")
				.appendQueryParameter(TIMESTAMP, "" + activity.mTimestamp.getTime());

		builder.appendQueryParameter(ACTIVITY_TYPE, "" + activity.mActivityType.getID());
		// The stop time is optional; getTimestampStop returns null when the key is missing.
		if(activity.mTimestampStop !=null){
			builder.appendQueryParameter(TIMESTAMP_STOP, "" + activity.mTimestampStop.getTime());
		}

		// Add note
		String note = activity.mNote;
		// Empty notes are left out, so getNote returns null for both a null and an empty note.
		if(note != null && !note.equals("")) {
			builder.appendQueryParameter(NOTE, note);
		}

		switch (activity.mActivityType) {
			case Food:
				// Food type is written for every food activity, and getFoodType parses it without
				// a null check.
				builder.appendQueryParameter(FOOD_TYPE, ""+activity.mFood.mFoodType.getID());
				// Breastfeeding sends per-side and total durations; every other food type sends an
				// amount and an optional name instead.
				if(activity.mFood.mFoodType == Food.FoodType.Breastfeed){
					// Add food duration
					builder.appendQueryParameter(BREAST_LEFT, ""+activity.mFood.mFoodDurationLeft)
							.appendQueryParameter(BREAST_RIGHT, ""+activity.mFood.mFoodDurationRight)
							.appendQueryParameter(BREAST_TOTAL, ""+activity.mFood.mFoodDurationTotal);

					// Add last breast
					if(activity.mFood.mLastBreast != null) {
						builder.appendQueryParameter(BREAST_LAST, "" + activity.mFood.mLastBreast.getID());
					}
				} else {
					// getFoodAmount reads this back as a float and treats an absent or empty value
					// as 0.
					builder.appendQueryParameter(FOOD_AMOUNT, ""+activity.mFood.mFoodAmount);
					if(activity.mFood.mFoodName != null) {
						builder.appendQueryParameter(FOOD_NAME, activity.mFood.mFoodName);
					}
				}

				break;

			case Growth:
				// -1 marks an unset measurement, so only recorded values are sent; the growth
				// getters return -1 again for a missing key, so the marker survives the round
				// trip.
				if(activity.mGrowth.mSize != -1) {
					builder.appendQueryParameter(GROWTH_SIZE, ""+activity.mGrowth.mSize);
				}
				if(activity.mGrowth.mHead != -1) {
					builder.appendQueryParameter(GROWTH_HEAD, "" + activity.mGrowth.mHead);
				}
				if(activity.mGrowth.mWeight != -1) {
					builder.appendQueryParameter(GROWTH_WEIGHT, "" + activity.mGrowth.mWeight);
				}
				break;

			case Diaper:
				builder.appendQueryParameter(DIAPER_TYPE, ""+activity.mDiaper.mDiaperType.getID());
				break;

			// Other activity types carry only the common fields.
			default:
				break;
		}

		builder.build();
		// The builder's text form is the encoded link; appendQueryParameter has already
		// percent-encoded the note and food name.
		return builder.toString();
	}

	public static Date getTimestamp(Uri uri) {
		// The timestamp is required: parseLong throws NumberFormatException when the key is
		// missing.
		long timestamp = Long.parseLong(uri.getQueryParameter(TIMESTAMP));
		return new Date(timestamp);
	}

	public static Date getTimestampStop(Uri uri) {
        String stopTime = uri.getQueryParameter(TIMESTAMP_STOP);
        if(stopTime != null) {
            return new Date(Long.parseLong(stopTime));
        }

        return null;
	}

	public static String getNote(Uri uri) {
		return uri.getQueryParameter(NOTE);
	}

	public static Activity.ActivityType getActivityType(Uri uri) {
		// Maps the ID back through Converters, the reverse of the getID call used when encoding.
		int activityType = Integer.parseInt(uri.getQueryParameter(ACTIVITY_TYPE));
		return Converters.typeFromInt(activityType);
	}

	public static Diaper.DiaperType getDiaperType(Uri uri) {
		// Only meaningful for diaper links, since no other type writes this key.
		int diaperType = Integer.parseInt(uri.getQueryParameter(DIAPER_TYPE));
		return Converters.intToDiaperType(diaperType);
	}

	public static float getWeight(Uri uri) {
		String weight = uri.getQueryParameter(GROWTH_WEIGHT);
		if( weight != null) {
			return Float.parseFloat(weight);
		}
		return -1;
	}

	public static float getSize(Uri uri) {
		String size = uri.getQueryParameter(GROWTH_SIZE);
		if( size != null) {
			return Float.parseFloat(size);
		}
		return -1;
	}

	public static float getHead(Uri uri) {
		String head = uri.getQueryParameter(GROWTH_HEAD);
		if( head != null) {
			return Float.parseFloat(head);
		}
		return -1;
	}

	public static Food.FoodType getFoodType(Uri uri) {
		int foodType = Integer.parseInt(uri.getQueryParameter(FOOD_TYPE));
		return Converters.intToFoodType(foodType);
	}

	public static long getDurLeft(Uri uri) {
		String duration = uri.getQueryParameter(BREAST_LEFT);
		if(duration != null) {
			// A missing duration decodes as 0, which is what every non-breastfeeding link yields.
			return Long.parseLong(duration);
		}
		return 0;
	}

	public static long getDurRight(Uri uri) {
		String duration = uri.getQueryParameter(BREAST_RIGHT);
		if(duration != null) {
			return Long.parseLong(duration);
		}
		return 0;
	}

	public static long getDurTotal(Uri uri) {
		String duration = uri.getQueryParameter(BREAST_TOTAL);
		if(duration != null) {
			return Long.parseLong(duration);
		}
		return 0;
	}

	public static Food.Breast getLastBreast(Uri uri) {
		String breast = uri.getQueryParameter(BREAST_LAST);
		if(breast != null) {
			// Optional; the result is null when the link has no last-breast key.
			return Converters.intToBreast(Integer.parseInt(breast));
		}
		return null;
	}

	public static String getFoodName(Uri uri) {
		return uri.getQueryParameter(FOOD_NAME);
	}

	public static float getFoodAmount(Uri uri) {
		String amount = uri.getQueryParameter(FOOD_AMOUNT);
		// Empty text counts as absent and gives 0.
		if(amount != null && !amount.equals("")) {
			return Float.parseFloat(amount);
		}

		return 0;
	}

}
