package at.dradarel.nativevideoextension;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int back_button=0x7f020000;
        public static final int close_button=0x7f020001;
        public static final int ic_action_back_down=0x7f020002;
        public static final int ic_action_back_normal=0x7f020003;
        public static final int ic_action_close_down=0x7f020004;
        public static final int ic_action_close_normal=0x7f020005;
        public static final int ic_action_close_over=0x7f020006;
    }
}
