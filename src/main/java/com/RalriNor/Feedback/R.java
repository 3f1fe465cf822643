package com.RalriNor.Feedback;

public final class R {
    public static final class array {
        public static final int feedbacktypelist=0x7f0a0000;
    }
    public static final class drawable {
        public static final int background=0x7f020001;
        public static final int icon=0x7f020088;
    }
    public static final class id {
        public static final int ButtonSendFeedback=0x7f0c009f;
        public static final int FeedbackBody=0x7f0c009e;
        public static final int FeedbackResponse=0x7f0c009c;
        public static final int FeedbackScrollView=0x7f0c009a;
        public static final int FeedbackType=0x7f0c009d;
        public static final int FeedbackUserName=0x7f0c009b;
    }
    public static final class layout {
        public static final int feedback=0x7f03000c;
    }
    public static final class string {
        public static final int android_app_feedback=0x7f050040;
        public static final int app_name=0x7f050031;
        public static final int application=0x7f050042;
        public static final int developer=0x7f050041;
        public static final int feedback_body=0x7f050035;
        public static final int feedback_bodyhint=0x7f050038;
        public static final int feedback_contact_info=0x7f050033;
        public static final int feedback_header=0x7f050032;
        public static final int feedback_response=0x7f05003a;
        public static final int feedback_response1=0x7f050039;
        public static final int feedback_send=0x7f05003b;
        public static final int feedback_subject=0x7f050034;
        public static final int feedback_type=0x7f050037;
        public static final int feedback_type1=0x7f05003c;
        public static final int feedback_type2=0x7f05003d;
        public static final int feedback_type3=0x7f05003e;
        public static final int feedback_type4=0x7f05003f;
        public static final int feedback_user_name=0x7f050036;
        public static final int manufacturer=0x7f050045;
        public static final int model=0x7f050046;
        public static final int product=0x7f050047;
        public static final int release=0x7f050048;
        public static final int response_requested=0x7f05004a;
        public static final int sdk=0x7f050049;
        public static final int send_developer_mail=0x7f05004b;
        public static final int versioncode=0x7f050043;
        public static final int versionname=0x7f050044;
    }
}
