package androidx.cardview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int cardBackgroundColor = 2130903140;        public static final int cardCornerRadius = 2130903141;        public static final int cardElevation = 2130903142;        public static final int cardMaxElevation = 2130903143;        public static final int cardPreventCornerOverlap = 2130903144;        public static final int cardUseCompatPadding = 2130903145;        public static final int cardViewStyle = 2130903146;        public static final int contentPadding = 2130903215;        public static final int contentPaddingBottom = 2130903216;        public static final int contentPaddingLeft = 2130903217;        public static final int contentPaddingRight = 2130903218;        public static final int contentPaddingTop = 2130903219;

        private attr() {
        }
    }

    public static final class color {
        public static final int cardview_dark_background = 2131034154;        public static final int cardview_light_background = 2131034155;        public static final int cardview_shadow_end_color = 2131034156;        public static final int cardview_shadow_start_color = 2131034157;

        private color() {
        }
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 2131099728;        public static final int cardview_default_elevation = 2131099729;        public static final int cardview_default_radius = 2131099730;

        private dimen() {
        }
    }

    public static final class style {
        public static final int Base_CardView = 2131623948;        public static final int CardView = 2131624132;        public static final int CardView_Dark = 2131624133;        public static final int CardView_Light = 2131624134;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] CardView = new int[] { android.R.attr.minWidth, android.R.attr.minHeight, 2130903140, 2130903141, 2130903142, 2130903143, 2130903144, 2130903145, 2130903215, 2130903216, 2130903217, 2130903218, 2130903219 };
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;

        private styleable() {
        }
    }
}
