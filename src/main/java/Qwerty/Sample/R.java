package Qwerty.Sample;

public final class R {
    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adUnitId = 2130771969;
    }
    public static final class drawable {
        public static final int icon = 2130837504;
    }
    public static final class id {
        public static final int BANNER = 2130968576;
        public static final int IAB_BANNER = 2130968578;
        public static final int IAB_LEADERBOARD = 2130968579;
        public static final int IAB_MRECT = 2130968577;
        public static final int adView = 2130968592;
        public static final int button1 = 2130968580;
        public static final int txtACCELERATION = 2130968590;
        public static final int txtACCELEROMETER = 2130968581;
        public static final int txtGRAVITY = 2130968589;
        public static final int txtGYROSCOPE = 2130968584;
        public static final int txtLIGHT = 2130968585;
        public static final int txtMAGNETIC_FIELD = 2130968582;
        public static final int txtORIENTATION = 2130968583;
        public static final int txtPRESSURE = 2130968586;
        public static final int txtPROXIMITY = 2130968588;
        public static final int txtROTATION_VECTOR = 2130968591;
        public static final int txtTEMPERATURE = 2130968587;
    }
    public static final class layout {
        public static final int main = 2130903040;
    }
    public static final class string {
        public static final int DeviceNameLabel = 2131034113;
        public static final int Note1Label = 2131034116;
        public static final int Note2Label = 2131034117;
        public static final int VendorLabel = 2131034115;
        public static final int VersionLabel = 2131034114;
        public static final int app_name = 2131034112;
    }
    public static final class styleable {
        public static final int[] com_google_ads_AdView = { 2130771968, 2130771969 };
        public static final int com_google_ads_AdView_adSize = 0;
        public static final int com_google_ads_AdView_adUnitId = 1;
    }
}
