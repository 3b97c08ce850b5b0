/*
 * String keys are grouped into three nested holders: event names, parameter names and user
 * property names. Every member is a public static final String, so callers compare or send the
 * literal value, not the constant's name. Changing a value changes the key string that every
 * caller uses, while renaming a constant changes nothing at runtime.
 */
package com.my.baby.tracker.utilities;

public class AnalyticsConstants {

    /**
     * Event name keys; each value is the string callers pass as the event name.
     */
    public static class Event {
        public static final String INTRO = "intro";
        public static final String REGISTERED = "registered";
        public static final String POWER_USER = "power_user";
        public static final String IMPORT = "import";
        public static final String RESTORE_BACKUP = "restore_backup";
        public static final String CREATE_BACKUP = "create_backup";
        public static final String SHORTCUT = "shortcut";
        public static final String ADD_CHILD = "add_child";
        public static final String REMOVE_CHILD = "remove_child";
        public static final String ADD_ACTIVITY = "add_activity";
        public static final String ADD_WIDGET = "add_widget";
        public static final String REMOVE_WIDGET = "remove_widget";
        /**
         * The value is in_app_rating, which differs from the constant name, so search by value
         * when matching stored data.
         */
        public static final String RATING = "in_app_rating";
        public static final String RATING_FEEDBACK = "rating_feedback";
        public static final String CHARTS_TIMEFRAME = "charts_timeframe";
        public static final String STATISTICS_FILTER = "statistics_filter";
        public static final String MKP = "mutter_kind_pass";
    }

    /**
     * Parameter keys that are attached to events; they are separate from the event names above.
     */
    public static class Param {
        public static final String TYPE = "type";
        public static final String ENABLED = "enabled";
        public static final String TEST = "test";
        public static final String WIDGET_TYPE = "widget_type";
        public static final String ACTIVITY_TYPE = "activity_type";
        /**
         * The stored key is timer_range, not the constant name, so the value is what callers
         * actually use.
         */
        public static final String TIME_RANGE = "timer_range";
        /**
         * The value spells out auto_time_frame with an extra underscore compared to the constant
         * name.
         */
        public static final String AUTO_TIMEFRAME = "auto_time_frame";
        public static final String NOTIFICATION_STATE = "notification_state";
        public static final String PROMPT_STATE = "prompt_state";
        public static final String NOTIFICATION = "notification";
        public static final String PROMPT_TYPE = "prompt_type";
        public static final String ADD_ACTION = "add_action";
        public static final String FOOD_TYPE = "food_type";
        public static final String RATING_SCORE = "rating_score";
        public static final String INTRO_NAVIGATION = "intro_navigation";
        public static final String MKP_ACTION = "mkp_action";
    }

    /**
     * User property keys, kept apart from the event parameters.
     */
    public static class UserProperty {
        public static final String AB_TEST_PRICE = "ab_test_price";
        public static final String AB_TEST_PRICE_GROUP = "ab_test_price_group";
    }
}
