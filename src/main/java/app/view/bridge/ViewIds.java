/*
 * Holds integer ids for views, one static non-final field each, declared in name order with values
 * rising in that same order but with gaps between many of them. As non-final fields they are read
 * at run time and cannot be switch case labels.
 */
package app.view.bridge;

public final class ViewIds {
    /**
     * Values are ascending but not consecutive: barrierEnd is 6 above barrierBottom, and
     * barrierStart is 13 above barrierEnd.
     */
    public static int barrierBottom = 2131361899;
    public static int barrierEnd = 2131361905;
    public static int barrierStart = 2131361918;
    public static int buttonCancel = 2131361958;
    public static int buttonClose = 2131361965;
    public static int buttonNegative = 2131361990;
    public static int buttonOk = 2131361993;
    public static int buttonPin = 2131361997;
    public static int buttonPositive = 2131361998;
    public static int buttonSwitch = 2131362008;
    public static int buttonTorch = 2131362015;
    public static int buttonUpload = 2131362016;
    public static int cardViewTorch = 2131362033;
    public static int circularFlowHours = 2131362064;
    public static int circularFlowMinutes = 2131362065;
    public static int container = 2131362085;
    public static int decoratedBarcodeView = 2131362109;
    public static int editTextHourKb = 2131362152;
    public static int editTextMinuteKb = 2131362153;
    public static int flowAmPm = 2131362192;
    /**
     * flowAmPmKb is one above flowAmPm, as are the Kb twins of textViewAm, textViewColon and
     * textViewPm; spacerKb, by contrast, is two above spacer.
     */
    public static int flowAmPmKb = 2131362193;
    public static int flowButtons = 2131362195;
    public static int flowHeader = 2131362201;
    public static int flowHour = 2131362202;
    public static int flowHourMinute = 2131362203;
    public static int flowKeyboardInput = 2131362204;
    public static int flowMinute = 2131362205;
    public static int flowTime = 2131362215;
    public static int imageView = 2131362293;
    public static int imageViewHourHand = 2131362306;
    public static int imageViewHours = 2131362307;
    public static int imageViewMinuteHand = 2131362314;
    public static int imageViewMinutes = 2131362315;
    public static int inputModeClock = 2131362341;
    public static int inputModeKeyboard = 2131362342;
    public static int layoutHours = 2131362356;
    public static int layoutMinutes = 2131362357;
    public static int multiply = 2131362454;
    public static int screen = 2131362614;
    public static int space = 2131362660;
    public static int spaceBottom = 2131362669;
    public static int spaceEnd = 2131362670;
    public static int spaceStart = 2131362678;
    public static int spacer = 2131362683;
    public static int spacerKb = 2131362685;
    public static int spinnerAmPm = 2131362688;
    public static int spinnerHour = 2131362689;
    public static int spinnerMinute = 2131362690;
    public static int src_atop = 2131362697;
    public static int src_in = 2131362698;
    public static int src_over = 2131362699;
    public static int textView = 2131362879;
    public static int textViewAm = 2131362888;
    public static int textViewAmKb = 2131362889;
    public static int textViewColon = 2131362920;
    public static int textViewColonKb = 2131362921;
    public static int textViewHeader = 2131362968;
    /**
     * Hour text views run one apart from textViewHour, so textViewHourN is 2131362974 + N; for
     * example, textViewHour05 is 2131362979 and textViewHour12 is 2131362986.
     */
    public static int textViewHour = 2131362974;
    public static int textViewHour01 = 2131362975;
    public static int textViewHour02 = 2131362976;
    public static int textViewHour03 = 2131362977;
    public static int textViewHour04 = 2131362978;
    public static int textViewHour05 = 2131362979;
    public static int textViewHour06 = 2131362980;
    public static int textViewHour07 = 2131362981;
    public static int textViewHour08 = 2131362982;
    public static int textViewHour09 = 2131362983;
    public static int textViewHour10 = 2131362984;
    public static int textViewHour11 = 2131362985;
    public static int textViewHour12 = 2131362986;
    public static int textViewHourLabelKb = 2131362987;
    public static int textViewMinute = 2131363013;
    /**
     * Minute text views step five minutes per unit of value: textViewMinuteMM is 2131363014 + MM /
     * 5, so textViewMinute45 is 2131363014 + 9 = 2131363023.
     */
    public static int textViewMinute00 = 2131363014;
    public static int textViewMinute05 = 2131363015;
    public static int textViewMinute10 = 2131363016;
    public static int textViewMinute15 = 2131363017;
    public static int textViewMinute20 = 2131363018;
    public static int textViewMinute25 = 2131363019;
    public static int textViewMinute30 = 2131363020;
    public static int textViewMinute35 = 2131363021;
    public static int textViewMinute40 = 2131363022;
    public static int textViewMinute45 = 2131363023;
    public static int textViewMinute50 = 2131363024;
    public static int textViewMinute55 = 2131363025;
    /**
     * textViewMinute59 follows textViewMinute55 directly at 2131363026, outside the five-minute
     * pattern, which would not reach 59.
     */
    public static int textViewMinute59 = 2131363026;
    public static int textViewMinuteLabelKb = 2131363027;
    public static int textViewPm = 2131363057;
    public static int textViewPmKb = 2131363058;
    public static int textViewPrompt = 2131363059;
    public static int textViewTitle = 2131363117;
    /**
     * viewFinder is the highest view id here.
     */
    public static int viewFinder = 2131363212;
}
