/*
 * Holds a flat table of named int values: one public static field per name, each set from a
 * literal when the class is initialized, with no methods and no logic. Callers read a field by
 * name and compare or pass on the int it holds. None of the fields is final, so any code can
 * reassign one at run time, and every later read sees the new value rather than the literal shown
 * here. Names that differ only in letter case, a suffix or a digit still hold separate values, so
 * a caller must use the exact field it means.
 */
package app.di;

/**
 * Because the class is final it cannot be extended, but it declares no constructor, so Java gives
 * it an implicit public no-argument one and instances can be created; an instance carries no
 * state, because every field is static. The fields lack the final modifier, so they are not
 * constant variables in the language's sense. A switch statement therefore cannot use them as case
 * labels and must be written as if/else comparisons, and each read fetches the field's current
 * value instead of a copy inlined at compile time.
 */
public final class ViewIds {
    /**
     * This is the smallest value in the table; the largest, webViewContent at 2131363231, sits
     * 1348 above it. Subtracting 2131361883 from any field gives an offset from 0 to 1348: for
     * background, 2131361895 − 2131361883 = 12, which fits an array of 1349 slots. Under the Java
     * memory model, a write to these plain static fields from one thread is not guaranteed to be
     * seen by another thread without synchronization.
     */
    public static int appBarLayout = 2131361883;
    public static int background = 2131361895;
    public static int barrier = 2131361896;
    public static int barrierAccount = 2131361897;
    public static int barrierAttendance = 2131361898;
    public static int barrierBottom = 2131361899;
    public static int barrierButton = 2131361900;
    public static int barrierButtonsBottom = 2131361901;
    public static int barrierButtonsTop = 2131361902;
    public static int barrierDate = 2131361903;
    public static int barrierDetails = 2131361904;
    /**
     * Neighbouring names do not always have neighbouring values. barrierDetails is 2131361904 and
     * barrierEvents is 2131361906, so stepping by one from barrierDetails reaches 2131361905,
     * which no field here holds. Code that walks a group by adding one has to check each result
     * against the named fields.
     */
    public static int barrierEvents = 2131361906;
    public static int barrierExtension = 2131361907;
    public static int barrierExtensions = 2131361908;
    /**
     * The five header-bottom variants run without gaps in the order base, Guest, NoLandlord,
     * Shopper, Tenant, from 2131361909 to 2131361913, so barrierHeaderBottom plus 3 equals
     * barrierHeaderBottomShopper. spaceHeaderBottom, textViewHeader and viewBackground repeat this
     * order and spacing, but each group starts from its own literal, and editing one value shifts
     * nothing else.
     */
    public static int barrierHeaderBottom = 2131361909;
    public static int barrierHeaderBottomGuest = 2131361910;
    public static int barrierHeaderBottomNoLandlord = 2131361911;
    public static int barrierHeaderBottomShopper = 2131361912;
    public static int barrierHeaderBottomTenant = 2131361913;
    public static int barrierImageUpload = 2131361914;
    public static int barrierInfo = 2131361915;
    public static int barrierPromos = 2131361916;
    public static int barrierSpace = 2131361917;
    public static int barrierStatus = 2131361919;
    public static int barrierStatusType = 2131361920;
    public static int barrierTexts = 2131361921;
    public static int barrierTnc = 2131361922;
    public static int barrierUnit = 2131361923;
    public static int barrierUpload = 2131361924;
    public static int barrierVouchers = 2131361925;
    public static int border = 2131361932;
    public static int bottomNavigationView = 2131361935;
    public static int bottomNavigationViewDivider = 2131361936;
    /**
     * The button fields rise in value in alphabetical order of name, from buttonAbsent at
     * 2131361951 to buttonWayFinder at 2131362022. Only buttonBook breaks that order.
     */
    public static int buttonAbsent = 2131361951;
    public static int buttonAdHoc = 2131361952;
    public static int buttonAdd = 2131361953;
    public static int buttonAppLock = 2131361954;
    public static int buttonAttendance = 2131361955;
    public static int buttonBack = 2131361956;
    /**
     * At 2131362508, buttonBook is larger than every other button value here; the next largest is
     * buttonWayFinder at 2131362022. Code that takes the first and last button fields as the
     * bounds of a button range would leave buttonBook out.
     */
    public static int buttonBook = 2131362508;
    /**
     * buttonCLose and buttonClose are two fields with two values, 2131361957 and 2131361965. Java
     * names are case-sensitive, so a comparison against one never matches the other, and each call
     * site has to name the exact spelling it needs.
     */
    public static int buttonCLose = 2131361957;
    public static int buttonCancel = 2131361958;
    public static int buttonCancelDeletion = 2131361959;
    public static int buttonCancelEvent = 2131361960;
    public static int buttonCancelRemoveGuest = 2131361961;
    public static int buttonChangePhoto = 2131361962;
    public static int buttonCheckIn = 2131361963;
    public static int buttonClear = 2131361964;
    /**
     * buttonClose is one of several close-named fields: imageViewClose is 2131362298 and
     * textViewClose is 2131362919, and neither lies at a fixed offset from 2131361965.
     */
    public static int buttonClose = 2131361965;
    public static int buttonConfirm = 2131361966;
    public static int buttonConfirmRemainingCredits = 2131361967;
    public static int buttonCreate = 2131361968;
    public static int buttonCreateAccount = 2131361969;
    public static int buttonDelete = 2131361970;
    public static int buttonDetails = 2131361971;
    public static int buttonDone = 2131361972;
    public static int buttonEdit = 2131361973;
    public static int buttonFacebook = 2131361974;
    public static int buttonFloorPlan = 2131361975;
    public static int buttonForgotPassword = 2131361976;
    public static int buttonGuest = 2131361977;
    public static int buttonInstagram = 2131361978;
    public static int buttonLearnMore = 2131361979;
    public static int buttonLess = 2131361980;
    public static int buttonLinkOffice = 2131361981;
    public static int buttonLoan = 2131361982;
    public static int buttonLogin = 2131361983;
    public static int buttonLogout = 2131361984;
    public static int buttonManage = 2131361985;
    /**
     * buttonMore, buttonMoreWithRedeem and buttonMoreWithoutRedeem are three separate fields,
     * 2131361986 to 2131361988. A test against buttonMore alone does not match the other two.
     */
    public static int buttonMore = 2131361986;
    public static int buttonMoreWithRedeem = 2131361987;
    public static int buttonMoreWithoutRedeem = 2131361988;
    public static int buttonNeedHelp = 2131361989;
    public static int buttonNewMeeting = 2131361991;
    public static int buttonNext = 2131361992;
    public static int buttonOneTime = 2131361994;
    public static int buttonPayment = 2131361996;
    public static int buttonPresent = 2131361999;
    public static int buttonRecurring = 2131362000;
    public static int buttonRedeem = 2131362001;
    public static int buttonRefreshQr = 2131362002;
    public static int buttonRemainingCredits = 2131362003;
    public static int buttonRemarks = 2131362004;
    public static int buttonResend = 2131362005;
    public static int buttonSignup = 2131362006;
    public static int buttonSubmit = 2131362007;
    public static int buttonSwitchView = 2131362009;
    public static int buttonTerminate = 2131362010;
    /**
     * buttonTitleBarLeft, buttonTitleBarRight and buttonTitleBarRight2 hold consecutive values,
     * 2131362011 to 2131362013. While that holds, the three can be tested as one closed range.
     */
    public static int buttonTitleBarLeft = 2131362011;
    public static int buttonTitleBarRight = 2131362012;
    public static int buttonTitleBarRight2 = 2131362013;
    public static int buttonTnc = 2131362014;
    public static int buttonUse = 2131362017;
    public static int buttonVerfiyTenant = 2131362018;
    public static int buttonView = 2131362019;
    public static int buttonViewMap = 2131362020;
    public static int buttonViewRecurring = 2131362021;
    public static int buttonWayFinder = 2131362022;
    public static int cardView = 2131362027;
    public static int cardViewImage = 2131362028;
    public static int cardViewItem = 2131362029;
    public static int cardViewItemImage = 2131362030;
    public static int cardViewLayout = 2131362031;
    public static int cardViewSwitch = 2131362032;
    public static int categoryListContent = 2131362035;
    /**
     * checkBox (2131362045) and materialCheckBox (2131362386) are unrelated values despite their
     * similar names, 341 apart.
     */
    public static int checkBox = 2131362045;
    public static int checkBoxAgreement = 2131362046;
    public static int checkBoxAhu = 2131362047;
    public static int checkBoxAttend = 2131362048;
    public static int checkBoxConsent = 2131362049;
    public static int checkBoxFilter = 2131362050;
    /**
     * The weekday check-box fields are listed in alphabetical order, not by day, and their values
     * follow that listing: Friday 2131362051, Monday 2131362053, Saturday 2131362054, Sunday
     * 2131362055, Thursday 2131362056, Tuesday 2131362058, Wednesday 2131362059. Adding a day
     * index to checkBoxMonday does not work: Monday plus 1 is 2131362054, which is
     * checkBoxSaturday, not checkBoxTuesday. An explicit per-day mapping is needed.
     */
    public static int checkBoxFriday = 2131362051;
    public static int checkBoxInstance = 2131362052;
    public static int checkBoxMonday = 2131362053;
    public static int checkBoxSaturday = 2131362054;
    public static int checkBoxSunday = 2131362055;
    public static int checkBoxThursday = 2131362056;
    public static int checkBoxTnc = 2131362057;
    public static int checkBoxTuesday = 2131362058;
    public static int checkBoxWednesday = 2131362059;
    public static int composeDatePickerView = 2131362077;
    public static int composeView = 2131362079;
    public static int container = 2131362085;
    public static int contentPlaceholder = 2131362088;
    public static int coordinatorLayout = 2131362094;
    /**
     * The digit in a divider name is not an offset. divider, divider2, divider3 and divider5 hold
     * 2131362126 to 2131362129 in a row, so divider5 is divider plus 3.
     */
    public static int divider = 2131362126;
    public static int divider2 = 2131362127;
    public static int divider3 = 2131362128;
    public static int divider5 = 2131362129;
    public static int dividerApplicant = 2131362130;
    public static int dividerBottom = 2131362131;
    public static int dividerCategories = 2131362132;
    public static int dividerDescription = 2131362133;
    public static int dividerDetails = 2131362134;
    public static int dividerDetails1 = 2131362135;
    public static int dividerLevels = 2131362136;
    public static int dividerTop = 2131362137;
    /**
     * emptyfragmentContent (2131362158) and fragmentContent (2131362220) differ by more than
     * letter case: they are 62 apart with no link between the values. Code that switches between
     * the two must read the intended field by name.
     */
    public static int emptyfragmentContent = 2131362158;
    /**
     * errorView is 2131362509, one above buttonBook and far above its alphabetical neighbours,
     * emptyfragmentContent at 2131362158 and flow at 2131362191. Like buttonBook, it falls among
     * the p-named values just after pagePlaceholder at 2131362505, so sorting fields by value
     * moves both of them away from where they are listed.
     */
    public static int errorView = 2131362509;
    public static int flow = 2131362191;
    public static int flowBooked = 2131362194;
    public static int flowButtons = 2131362195;
    public static int flowContents = 2131362196;
    public static int flowDiscount = 2131362197;
    public static int flowEmpty = 2131362198;
    public static int flowEnd = 2131362199;
    public static int flowFree = 2131362200;
    public static int flowHeader = 2131362201;
    public static int flowName = 2131362206;
    public static int flowPayment = 2131362207;
    public static int flowQr = 2131362208;
    public static int flowRedemptionIcon = 2131362209;
    public static int flowSelection = 2131362210;
    public static int flowShortcuts = 2131362211;
    public static int flowSocialLinks = 2131362212;
    public static int flowStart = 2131362213;
    public static int flowTax = 2131362214;
    public static int flowTime = 2131362215;
    public static int flowTotalCharged = 2131362216;
    public static int flowTrxIdDate = 2131362217;
    public static int fragmentContent = 2131362220;
    public static int frameLayout = 2131362222;
    public static int frameLayoutCoupon = 2131362223;
    public static int frameLayoutDivider = 2131362224;
    /**
     * frameLayoutDivider1 to frameLayoutDivider4 equal frameLayoutDivider plus their digit: for 3,
     * 2131362224 + 3 = 2131362227. The pattern stops there, because the next value, 2131362229, is
     * frameLayoutDividerBottom.
     */
    public static int frameLayoutDivider1 = 2131362225;
    public static int frameLayoutDivider2 = 2131362226;
    public static int frameLayoutDivider3 = 2131362227;
    public static int frameLayoutDivider4 = 2131362228;
    public static int frameLayoutDividerBottom = 2131362229;
    public static int frameLayoutDividerControls = 2131362230;
    public static int frameLayoutDividerDetails = 2131362231;
    public static int frameLayoutDividerHostDetails = 2131362232;
    public static int frameLayoutDividerPayment = 2131362233;
    public static int frameLayoutProgress = 2131362234;
    public static int groupAppUpdate = 2131362242;
    public static int groupAvailable = 2131362243;
    public static int groupBrightness = 2131362244;
    public static int groupControls = 2131362245;
    public static int groupCredits = 2131362246;
    public static int groupDiscount = 2131362247;
    public static int groupNewRequest = 2131362248;
    public static int groupOffices = 2131362249;
    public static int groupOneTime = 2131362250;
    public static int groupPayment = 2131362251;
    public static int groupQrAvailable = 2131362252;
    public static int groupQrNotAvailable = 2131362253;
    public static int groupRecurring = 2131362254;
    public static int groupRecurringDetails = 2131362255;
    public static int groupUpcoming = 2131362256;
    public static int groupUpcomingRecurring = 2131362257;
    public static int guidelineTime = 2131362261;
    public static int headerLayout = 2131362262;
    public static int imageViewArrow = 2131362294;
    public static int imageViewAvatar = 2131362295;
    public static int imageViewAvatarGuest = 2131362296;
    public static int imageViewCheck = 2131362297;
    public static int imageViewClose = 2131362298;
    public static int imageViewCoupon = 2131362299;
    public static int imageViewEdit = 2131362300;
    public static int imageViewEmergency = 2131362301;
    public static int imageViewEvent = 2131362302;
    public static int imageViewFacility = 2131362303;
    public static int imageViewGuest = 2131362304;
    public static int imageViewJalletia = 2131362305;
    /**
     * imageViewIcon is listed after imageViewJalletia, yet its value, 2131362308, is the higher
     * one. Values still rise down the listing here, and 2131362306 and 2131362307 belong to no
     * field, so value order matches listing order but not alphabetical order.
     */
    public static int imageViewIcon = 2131362308;
    public static int imageViewImage = 2131362309;
    public static int imageViewItem = 2131362310;
    public static int imageViewItemImage = 2131362311;
    public static int imageViewLoginLogo = 2131362312;
    public static int imageViewLogo = 2131362313;
    public static int imageViewNoConnection = 2131362316;
    public static int imageViewNoLandlord = 2131362317;
    /**
     * The notification image fields have four variants, not five: base 2131362318, NoLandlord
     * 2131362319, Shopper 2131362320 and Tenant 2131362321. There is no Guest field, so code that
     * loops over the five-variant order of the header groups finds nothing for Guest here.
     */
    public static int imageViewNotifications = 2131362318;
    public static int imageViewNotificationsNoLandlord = 2131362319;
    public static int imageViewNotificationsShopper = 2131362320;
    public static int imageViewNotificationsTenant = 2131362321;
    public static int imageViewOffice = 2131362322;
    public static int imageViewQrCode = 2131362323;
    public static int imageViewRedeemed = 2131362324;
    public static int imageViewRemove = 2131362325;
    public static int imageViewSeos = 2131362326;
    public static int imageViewShare = 2131362327;
    public static int imageViewSignUpLogo = 2131362328;
    public static int imageViewSwitch = 2131362329;
    public static int imageViewUpload = 2131362330;
    public static int itemContainer = 2131362348;
    public static int layoutContainer = 2131362354;
    public static int layoutGuest = 2131362355;
    public static int layoutNoLandlord = 2131362358;
    public static int layoutShopper = 2131362359;
    public static int layoutTenant = 2131362360;
    public static int layoutUpload = 2131362361;
    public static int loading = 2131362376;
    public static int materialCheckBox = 2131362386;
    /**
     * mph01 to mph09 are consecutive, so mphNN equals 2131362421 plus NN; mph05 is 2131362421 + 5
     * = 2131362426. The formula covers only these nine fields.
     */
    public static int mph01 = 2131362422;
    public static int mph02 = 2131362423;
    public static int mph03 = 2131362424;
    public static int mph04 = 2131362425;
    public static int mph05 = 2131362426;
    public static int mph06 = 2131362427;
    public static int mph07 = 2131362428;
    public static int mph08 = 2131362429;
    public static int mph09 = 2131362430;
    /**
     * The four nav fields are consecutive, 2131362455 for navAccess to 2131362458 for
     * navFacilityManagement. They do not line up with the tab or viewPager fields: navActivities
     * is 2131362456, tabActivities is 2131362723 and viewPagerActivities is 2131363214.
     */
    public static int navAccess = 2131362455;
    public static int navActivities = 2131362456;
    public static int navCommunity = 2131362457;
    public static int navFacilityManagement = 2131362458;
    public static int noConnectionMessage = 2131362470;
    public static int offlineViews = 2131362482;
    public static int pagePlaceholder = 2131362505;
    /**
     * The numbered placeholder buttons alternate with their Shopper variants: phButtonN equals
     * 2131362516 + 2N, and phButtonNShopper is one more. For N = 3 that gives 2131362522 and
     * 2131362523. Adding 1 to phButton1 therefore gives phButton1Shopper, not phButton2.
     */
    public static int phButton1 = 2131362518;
    public static int phButton1Shopper = 2131362519;
    public static int phButton2 = 2131362520;
    public static int phButton2Shopper = 2131362521;
    public static int phButton3 = 2131362522;
    public static int phButton3Shopper = 2131362523;
    public static int phButton4 = 2131362524;
    public static int phButton4Shopper = 2131362525;
    public static int pinEntryOtp = 2131362527;
    public static int placeholder = 2131362528;
    public static int prefAbout = 2131362532;
    public static int prefContactInfo = 2131362533;
    public static int prefFAQ = 2131362534;
    public static int prefFeedback = 2131362535;
    public static int prefPrivacy = 2131362536;
    public static int prefTerms = 2131362537;
    /**
     * The progress fields, from progress at 2131362543 to progressContainerFull at 2131362550,
     * form an unbroken run of eight values. progressBar is progress plus 1 and progressContainer
     * is progress plus 6.
     */
    public static int progress = 2131362543;
    public static int progressBar = 2131362544;
    public static int progressBar2 = 2131362545;
    public static int progressBarAppUpdate = 2131362546;
    public static int progressBarPage = 2131362547;
    public static int progressBarProcessing = 2131362548;
    public static int progressContainer = 2131362549;
    public static int progressContainerFull = 2131362550;
    public static int qrCodePlaceholder = 2131362553;
    public static int recyclerAvailableLots = 2131362561;
    public static int recyclerViewAccounts = 2131362562;
    public static int recyclerViewAhus = 2131362563;
    public static int recyclerViewBookings = 2131362564;
    public static int recyclerViewCarousel = 2131362565;
    public static int recyclerViewCategories = 2131362566;
    public static int recyclerViewCirculars = 2131362567;
    public static int recyclerViewControls = 2131362568;
    public static int recyclerViewCredits = 2131362569;
    public static int recyclerViewDirectory = 2131362570;
    public static int recyclerViewEventSlots = 2131362571;
    public static int recyclerViewEvents = 2131362572;
    public static int recyclerViewExtensions = 2131362573;
    public static int recyclerViewFacilities = 2131362574;
    public static int recyclerViewFloors = 2131362575;
    public static int recyclerViewGuests = 2131362576;
    public static int recyclerViewItems = 2131362577;
    public static int recyclerViewLevels = 2131362578;
    public static int recyclerViewMarket = 2131362579;
    public static int recyclerViewOffices = 2131362580;
    /**
     * recyclerViewPlaceholder and its Shopper and Tenant variants are 2131362581 to 2131362583,
     * and recyclerViewServices with its variants repeats the pattern at 2131362586 to 2131362588.
     * In both groups Shopper is base plus 1 and Tenant is base plus 2, but the literals are
     * independent, so changing one group leaves the other as it was.
     */
    public static int recyclerViewPlaceholder = 2131362581;
    public static int recyclerViewPlaceholderShopper = 2131362582;
    public static int recyclerViewPlaceholderTenant = 2131362583;
    public static int recyclerViewPromos = 2131362584;
    public static int recyclerViewRecurrenceFreq = 2131362585;
    public static int recyclerViewServices = 2131362586;
    public static int recyclerViewServicesShopper = 2131362587;
    public static int recyclerViewServicesTenant = 2131362588;
    public static int recyclerViewTags = 2131362589;
    public static int recyclerViewTimeslots = 2131362590;
    public static int recyclerViewVouchers = 2131362591;
    public static int resendHint = 2131362592;
    public static int separator = 2131362635;
    /**
     * separator, separator02 and separator03 are 2131362635, 2131362636 and 2131362637. As with
     * divider, the digits are not offsets: separator02 is separator plus 1.
     */
    public static int separator02 = 2131362636;
    public static int separator03 = 2131362637;
    /**
     * shortcutN equals 2131362640 plus N for N from 1 to 4, so shortcut4 is 2131362644.
     */
    public static int shortcut1 = 2131362641;
    public static int shortcut2 = 2131362642;
    public static int shortcut3 = 2131362643;
    public static int shortcut4 = 2131362644;
    public static int sliderBrightness = 2131362652;
    /**
     * snackbarAnchor (2131362653) and snackbarAnchorError (2131362654) are adjacent but separate
     * values, so a check for one does not match the other.
     */
    public static int snackbarAnchor = 2131362653;
    public static int snackbarAnchorError = 2131362654;
    public static int space = 2131362660;
    /**
     * space0 to space7 hold 2131362661 to 2131362668, so spaceN is 2131362661 plus N. The
     * unnumbered space field is not space0: it holds 2131362660, one below.
     */
    public static int space0 = 2131362661;
    public static int space1 = 2131362662;
    public static int space2 = 2131362663;
    public static int space3 = 2131362664;
    public static int space4 = 2131362665;
    public static int space5 = 2131362666;
    public static int space6 = 2131362667;
    public static int space7 = 2131362668;
    public static int spaceBottom = 2131362669;
    /**
     * spaceHeaderBottom and its Guest, NoLandlord, Shopper and Tenant variants run from 2131362671
     * to 2131362675 in that order. 2131362670 lies between spaceBottom at 2131362669 and this
     * group and belongs to no field.
     */
    public static int spaceHeaderBottom = 2131362671;
    public static int spaceHeaderBottomGuest = 2131362672;
    public static int spaceHeaderBottomNoLandlord = 2131362673;
    public static int spaceHeaderBottomShopper = 2131362674;
    public static int spaceHeaderBottomTenant = 2131362675;
    public static int spaceLeft = 2131362676;
    public static int spaceMiddle = 2131362677;
    public static int spaceTop = 2131362679;
    public static int spacer = 2131362683;
    public static int spacerBottom = 2131362684;
    public static int statusBarBackground = 2131362710;
    public static int swipeRefreshLayout = 2131362717;
    public static int swipeRevealLayout = 2131362718;
    public static int switchAppLock = 2131362719;
    public static int switchPeriod = 2131362720;
    public static int switchPublicHoliday = 2131362721;
    /**
     * The tab fields are not evenly spaced: tabActivities to tabExtensions are 2131362723 to
     * 2131362727, then tabOffices jumps to 2131362729. Their viewPager partners run 2131363214 to
     * 2131363219 with no gap. The distance from tab to pager is therefore 491 for Activities but
     * 490 for Offices (2131363219 − 2131362729), so no fixed offset converts one into the other;
     * pair them by name.
     */
    public static int tabActivities = 2131362723;
    public static int tabBookings = 2131362724;
    public static int tabCommunity = 2131362725;
    public static int tabEvents = 2131362726;
    public static int tabExtensions = 2131362727;
    public static int tabOffices = 2131362729;
    public static int textDescription = 2131362748;
    public static int textInputDisplayLocation = 2131362750;
    public static int textInputDisplayVenue = 2131362751;
    public static int textInputDropDownType = 2131362752;
    public static int textInputDropDownUnit = 2131362753;
    /**
     * Each textInputEdit field in this block has a textInputLayout field with the same suffix, and
     * in the values shown the layout value is always the edit value plus 57. For AdHocTime,
     * 2131362754 + 57 = 2131362811; for WeeklyOptions, 2131362809 + 57 = 2131362866. The blocks
     * are separate literals, so adding, removing or renumbering an entry in one block does not
     * move its partner, and any derivation by adding 57 then lands on another field.
     */
    public static int textInputEditAdHocTime = 2131362754;
    public static int textInputEditAhu = 2131362755;
    public static int textInputEditAppliedBy = 2131362756;
    public static int textInputEditApprovedBy = 2131362757;
    public static int textInputEditConfirmPassword = 2131362758;
    public static int textInputEditContactNumber = 2131362759;
    public static int textInputEditCurrentPassword = 2131362760;
    public static int textInputEditDate = 2131362761;
    public static int textInputEditDay = 2131362762;
    public static int textInputEditDescription = 2131362763;
    public static int textInputEditDetails = 2131362764;
    public static int textInputEditEmailAddress = 2131362765;
    public static int textInputEditEndDate = 2131362766;
    public static int textInputEditEndTime = 2131362767;
    public static int textInputEditEquipment = 2131362768;
    public static int textInputEditExtensionTime = 2131362769;
    public static int textInputEditFacility = 2131362770;
    public static int textInputEditFullName = 2131362771;
    public static int textInputEditHostApprovedBy = 2131362772;
    public static int textInputEditHostBookedBy = 2131362773;
    public static int textInputEditHostCanceledBy = 2131362774;
    public static int textInputEditHostCancellationReason = 2131362775;
    public static int textInputEditHostContact = 2131362776;
    public static int textInputEditHostEmail = 2131362777;
    public static int textInputEditHostName = 2131362778;
    public static int textInputEditHostRejectedBy = 2131362779;
    public static int textInputEditHostRejectionReason = 2131362780;
    public static int textInputEditMaxVisitors = 2131362781;
    public static int textInputEditMobileNumber = 2131362782;
    public static int textInputEditMonthlyOptions = 2131362783;
    public static int textInputEditNewPassword = 2131362784;
    public static int textInputEditOneTimeDate = 2131362785;
    public static int textInputEditPassword = 2131362786;
    public static int textInputEditPlace = 2131362787;
    public static int textInputEditReason = 2131362788;
    /**
     * RecurrenceFreq and RecurrenceFrequency are two distinct edit fields, 2131362789 and
     * 2131362790, and each has its own layout partner, 2131362846 and 2131362847. A caller holding
     * one cannot use the other in its place.
     */
    public static int textInputEditRecurrenceFreq = 2131362789;
    public static int textInputEditRecurrenceFrequency = 2131362790;
    public static int textInputEditRecurrencePeriod = 2131362791;
    public static int textInputEditRecurringDate = 2131362792;
    public static int textInputEditRecurringPh = 2131362793;
    public static int textInputEditRejectedBy = 2131362794;
    public static int textInputEditRejectionReason = 2131362795;
    public static int textInputEditRemarks = 2131362796;
    public static int textInputEditRequestType = 2131362797;
    public static int textInputEditRequirements = 2131362798;
    public static int textInputEditStartDate = 2131362799;
    public static int textInputEditStartTime = 2131362800;
    public static int textInputEditTerminatedBy = 2131362801;
    public static int textInputEditTerminationReason = 2131362802;
    public static int textInputEditTimeSlot = 2131362803;
    public static int textInputEditTitle = 2131362804;
    public static int textInputEditUnit = 2131362805;
    public static int textInputEditUsername = 2131362806;
    public static int textInputEditVenue = 2131362807;
    public static int textInputEditVerificationCode = 2131362808;
    public static int textInputEditWeeklyOptions = 2131362809;
    /**
     * textInputFieldUnit (2131362810) sits between the two blocks and has no plus-57 partner. With
     * textInputDropDownUnit (2131362753), textInputEditUnit (2131362805) and textInputLayoutUnit
     * (2131362862), four textInput fields end in Unit, apart from textUnit and textViewUnit.
     */
    public static int textInputFieldUnit = 2131362810;
    public static int textInputLayoutAdHocTime = 2131362811;
    public static int textInputLayoutAhu = 2131362812;
    public static int textInputLayoutAppliedBy = 2131362813;
    public static int textInputLayoutApprovedBy = 2131362814;
    public static int textInputLayoutConfirmPassword = 2131362815;
    public static int textInputLayoutContactNumber = 2131362816;
    public static int textInputLayoutCurrentPassword = 2131362817;
    public static int textInputLayoutDate = 2131362818;
    public static int textInputLayoutDay = 2131362819;
    public static int textInputLayoutDescription = 2131362820;
    public static int textInputLayoutDetails = 2131362821;
    public static int textInputLayoutEmailAddress = 2131362822;
    public static int textInputLayoutEndDate = 2131362823;
    public static int textInputLayoutEndTime = 2131362824;
    public static int textInputLayoutEquipment = 2131362825;
    public static int textInputLayoutExtensionTime = 2131362826;
    public static int textInputLayoutFacility = 2131362827;
    public static int textInputLayoutFullName = 2131362828;
    public static int textInputLayoutHostApprovedBy = 2131362829;
    public static int textInputLayoutHostBookedBy = 2131362830;
    public static int textInputLayoutHostCanceledBy = 2131362831;
    public static int textInputLayoutHostCancellationReason = 2131362832;
    public static int textInputLayoutHostContact = 2131362833;
    public static int textInputLayoutHostEmail = 2131362834;
    public static int textInputLayoutHostName = 2131362835;
    public static int textInputLayoutHostRejectedBy = 2131362836;
    public static int textInputLayoutHostRejectionReason = 2131362837;
    public static int textInputLayoutMaxVisitors = 2131362838;
    public static int textInputLayoutMobileNumber = 2131362839;
    public static int textInputLayoutMonthlyOptions = 2131362840;
    public static int textInputLayoutNewPassword = 2131362841;
    public static int textInputLayoutOneTimeDate = 2131362842;
    public static int textInputLayoutPassword = 2131362843;
    public static int textInputLayoutPlace = 2131362844;
    public static int textInputLayoutReason = 2131362845;
    public static int textInputLayoutRecurrenceFreq = 2131362846;
    public static int textInputLayoutRecurrenceFrequency = 2131362847;
    public static int textInputLayoutRecurrencePeriod = 2131362848;
    public static int textInputLayoutRecurringDate = 2131362849;
    public static int textInputLayoutRecurringPh = 2131362850;
    public static int textInputLayoutRejectedBy = 2131362851;
    public static int textInputLayoutRejectionReason = 2131362852;
    public static int textInputLayoutRemarks = 2131362853;
    public static int textInputLayoutRequestType = 2131362854;
    public static int textInputLayoutRequirements = 2131362855;
    public static int textInputLayoutStartDate = 2131362856;
    public static int textInputLayoutStartTime = 2131362857;
    public static int textInputLayoutTerminatedBy = 2131362858;
    public static int textInputLayoutTerminationReason = 2131362859;
    public static int textInputLayoutTimeSlot = 2131362860;
    public static int textInputLayoutTitle = 2131362861;
    public static int textInputLayoutUnit = 2131362862;
    public static int textInputLayoutUsername = 2131362863;
    public static int textInputLayoutVenue = 2131362864;
    public static int textInputLayoutVerificationCode = 2131362865;
    public static int textInputLayoutWeeklyOptions = 2131362866;
    /**
     * textInputUsername (2131362867) comes right after the layout block and is neither
     * textInputEditUsername (2131362806) nor textInputLayoutUsername (2131362863). Code reading a
     * username field has to choose among these three values.
     */
    public static int textInputUsername = 2131362867;
    public static int textLocation = 2131362868;
    public static int textNoOfCarPark = 2131362869;
    public static int textOfflinePayment = 2131362870;
    public static int textOnlinePayment = 2131362871;
    public static int textTitle = 2131362875;
    public static int textUnit = 2131362877;
    public static int textUpdatedTime = 2131362878;
    /**
     * The account text fields have four variants: base 2131362880, with NoLandlord, Shopper and
     * Tenant at 1, 2 and 3 above it. Unlike the header groups, there is no Guest variant.
     */
    public static int textViewAccount = 2131362880;
    public static int textViewAccountNoLandlord = 2131362881;
    public static int textViewAccountShopper = 2131362882;
    public static int textViewAccountTenant = 2131362883;
    public static int textViewAddress = 2131362884;
    public static int textViewAhuDevice = 2131362885;
    public static int textViewAllDay = 2131362886;
    public static int textViewAlternativeTimeslots = 2131362887;
    public static int textViewAppInstalledLabel = 2131362890;
    public static int textViewAppName = 2131362891;
    public static int textViewApplicantDetails = 2131362892;
    public static int textViewAttendanceDate = 2131362893;
    public static int textViewAttended = 2131362894;
    public static int textViewAvailable = 2131362895;
    public static int textViewAvailableTimeslots = 2131362896;
    public static int textViewBookingInfo = 2131362897;
    public static int textViewBrightness = 2131362898;
    public static int textViewBrightnessLevel = 2131362899;
    /**
     * The building fields break the variant pattern. textViewBuilding is 2131362900, and the next
     * value, 2131362901, belongs to textViewBuildingName, so the NoLandlord, Shopper and Tenant
     * variants sit at base plus 2, 3 and 4. Treating NoLandlord as base plus 1, as it is for
     * textViewAccount, would read textViewBuildingName instead.
     */
    public static int textViewBuilding = 2131362900;
    public static int textViewBuildingName = 2131362901;
    public static int textViewBuildingNoLandlord = 2131362902;
    public static int textViewBuildingShopper = 2131362903;
    public static int textViewBuildingTenant = 2131362904;
    public static int textViewCamera = 2131362905;
    public static int textViewCancellationDate = 2131362906;
    public static int textViewCancelled = 2131362907;
    public static int textViewCancelledBy = 2131362908;
    public static int textViewCapacity = 2131362909;
    public static int textViewCapacityLabel = 2131362910;
    public static int textViewCardNumber = 2131362911;
    public static int textViewCardNumberLabel = 2131362912;
    public static int textViewCategories = 2131362913;
    public static int textViewCategory = 2131362914;
    public static int textViewCategoryLabel = 2131362915;
    public static int textViewChangeEmail = 2131362916;
    public static int textViewChangePassword = 2131362917;
    public static int textViewCheckedIn = 2131362918;
    public static int textViewClose = 2131362919;
    public static int textViewCompanyName = 2131362922;
    public static int textViewContactInfo = 2131362923;
    public static int textViewControls = 2131362924;
    public static int textViewCredit = 2131362925;
    public static int textViewCredits = 2131362926;
    public static int textViewCreditsLabel = 2131362927;
    public static int textViewDate = 2131362928;
    public static int textViewDateLabel = 2131362929;
    public static int textViewDatePh = 2131362930;
    public static int textViewDay = 2131362931;
    public static int textViewDayLabel = 2131362932;
    public static int textViewDeletionInfo = 2131362933;
    public static int textViewDescription = 2131362934;
    public static int textViewDescriptionLabel = 2131362935;
    public static int textViewDetails = 2131362936;
    public static int textViewDiscount = 2131362937;
    public static int textViewDiscountApplied = 2131362938;
    public static int textViewDiscountCap = 2131362939;
    public static int textViewDiscountLabel = 2131362940;
    public static int textViewDownload = 2131362941;
    public static int textViewDuration = 2131362942;
    public static int textViewDurationLabel = 2131362943;
    public static int textViewEmail = 2131362944;
    public static int textViewEmailAddress = 2131362945;
    public static int textViewEmailLabel = 2131362946;
    public static int textViewEmpty = 2131362947;
    public static int textViewEndTimeLabel = 2131362948;
    public static int textViewEquipment = 2131362949;
    public static int textViewEquipmentLabel = 2131362950;
    public static int textViewEstablishment = 2131362951;
    public static int textViewEstablishmentAndUnit = 2131362952;
    public static int textViewEventName = 2131362953;
    public static int textViewEventTitle = 2131362954;
    public static int textViewExistingWarning = 2131362955;
    public static int textViewExpiry = 2131362956;
    public static int textViewFacility = 2131362957;
    public static int textViewFilter = 2131362958;
    public static int textViewFloor = 2131362959;
    public static int textViewForgotLabel = 2131362960;
    public static int textViewForgotPassword = 2131362961;
    public static int textViewFree = 2131362962;
    /**
     * Since textView values rise in alphabetical order of name, the weekday text fields are
     * scattered: Friday 2131362963, Monday 2131363030, Tuesday 2131363129, Wednesday 2131363145.
     * Neither their spacing nor their distance from the matching checkBox field is constant:
     * Monday differs by 977 and Tuesday by 1071. Each day needs its own explicit mapping.
     */
    public static int textViewFriday = 2131362963;
    public static int textViewFullName = 2131362964;
    public static int textViewFullyBooked = 2131362965;
    public static int textViewGallery = 2131362966;
    public static int textViewGuests = 2131362967;
    /**
     * textViewHeader and its Guest, NoLandlord, Shopper and Tenant variants are 2131362968 to
     * 2131362972, in the same order as barrierHeaderBottom. A variant's position therefore gives
     * its offset: Shopper, fourth, is 2131362968 + 3 = 2131362971. textViewInfo uses only part of
     * this set: base 2131362993, Guest 2131362994 and NoLandlord 2131362995.
     */
    public static int textViewHeader = 2131362968;
    public static int textViewHeaderGuest = 2131362969;
    public static int textViewHeaderNoLandlord = 2131362970;
    public static int textViewHeaderShopper = 2131362971;
    public static int textViewHeaderTenant = 2131362972;
    public static int textViewHostDetails = 2131362973;
    public static int textViewIconRedeemed = 2131362988;
    public static int textViewIconToRedeem = 2131362989;
    public static int textViewId = 2131362990;
    public static int textViewIncluded = 2131362991;
    public static int textViewIndicator = 2131362992;
    public static int textViewInfo = 2131362993;
    public static int textViewInfoGuest = 2131362994;
    public static int textViewInfoNoLandlord = 2131362995;
    public static int textViewInstallDate = 2131362996;
    public static int textViewInstallTime = 2131362997;
    public static int textViewInstructionHeader = 2131362998;
    public static int textViewInstructions = 2131362999;
    public static int textViewInvite = 2131363000;
    public static int textViewItem = 2131363001;
    public static int textViewLabel = 2131363002;
    public static int textViewLevels = 2131363003;
    public static int textViewLoan = 2131363004;
    public static int textViewLoanedInfo = 2131363005;
    public static int textViewLocation = 2131363006;
    public static int textViewLogin = 2131363007;
    public static int textViewLongDescription = 2131363008;
    public static int textViewMeetingsBooked = 2131363009;
    public static int textViewMeetingsBookedLabel = 2131363010;
    public static int textViewMessage = 2131363011;
    public static int textViewMessagePh = 2131363012;
    public static int textViewMobile = 2131363028;
    public static int textViewMobileNumber = 2131363029;
    public static int textViewMonday = 2131363030;
    public static int textViewMonthYear = 2131363031;
    public static int textViewMyOffices = 2131363032;
    public static int textViewName = 2131363033;
    public static int textViewNeedHelp = 2131363034;
    public static int textViewNoAttendance = 2131363035;
    public static int textViewNoBookings = 2131363036;
    public static int textViewNoCommunityTabs = 2131363037;
    public static int textViewNoConnection = 2131363038;
    public static int textViewNoConnectionHeader = 2131363039;
    public static int textViewNoEvents = 2131363040;
    public static int textViewNoFloors = 2131363041;
    public static int textViewNoPermission = 2131363042;
    public static int textViewNotAvailable = 2131363043;
    public static int textViewOfficeName = 2131363044;
    public static int textViewOpeningHours = 2131363045;
    public static int textViewOsBuild = 2131363046;
    public static int textViewOsVersion = 2131363047;
    public static int textViewPasswordInfo = 2131363048;
    public static int textViewPaymentDate = 2131363049;
    public static int textViewPaymentDateLabel = 2131363050;
    public static int textViewPaymentDetails = 2131363051;
    public static int textViewPaymentMethod = 2131363052;
    public static int textViewPaymentMethodLabel = 2131363053;
    public static int textViewPending = 2131363054;
    public static int textViewPendingPayment = 2131363055;
    public static int textViewPeriod = 2131363056;
    public static int textViewPublicHoliday = 2131363060;
    public static int textViewQrIn10Mins = 2131363061;
    public static int textViewQrInfo = 2131363062;
    public static int textViewQrValidity = 2131363063;
    public static int textViewRates = 2131363064;
    public static int textViewRatesLabel = 2131363065;
    public static int textViewReason = 2131363066;
    public static int textViewReasonLabel = 2131363067;
    public static int textViewRecurrenceFreq = 2131363068;
    public static int textViewRedemptionDate = 2131363069;
    public static int textViewRefNumber = 2131363070;
    public static int textViewReferenceNumber = 2131363071;
    public static int textViewRequestDate = 2131363072;
    public static int textViewRequestTime = 2131363073;
    public static int textViewResetAccount = 2131363074;
    public static int textViewRsvpCount = 2131363075;
    public static int textViewSafetyConfirmation = 2131363076;
    public static int textViewSaturday = 2131363077;
    public static int textViewScan = 2131363078;
    public static int textViewSdkVersion = 2131363079;
    public static int textViewSelectLevel = 2131363080;
    public static int textViewSeosId = 2131363081;
    public static int textViewSeosIdLabel = 2131363082;
    public static int textViewSessionName = 2131363083;
    public static int textViewSetupAppLock = 2131363084;
    public static int textViewShare = 2131363085;
    public static int textViewShareMessage = 2131363086;
    public static int textViewShopperInfo = 2131363087;
    public static int textViewShortDescription = 2131363088;
    public static int textViewSignUpLabel = 2131363089;
    public static int textViewSignup = 2131363090;
    public static int textViewSmartControls = 2131363091;
    public static int textViewSocialLinks = 2131363092;
    public static int textViewSort = 2131363093;
    public static int textViewStartTimeLabel = 2131363094;
    public static int textViewState = 2131363095;
    public static int textViewStatus = 2131363096;
    public static int textViewSubject = 2131363097;
    public static int textViewSubjectPh = 2131363098;
    public static int textViewSubtotal = 2131363099;
    public static int textViewSubtotalLabel = 2131363100;
    public static int textViewSunday = 2131363101;
    public static int textViewSupport = 2131363102;
    public static int textViewTag = 2131363103;
    public static int textViewTap = 2131363104;
    public static int textViewTax = 2131363105;
    public static int textViewTaxLabel = 2131363106;
    public static int textViewTaxPercent = 2131363107;
    public static int textViewText = 2131363108;
    public static int textViewThursday = 2131363109;
    public static int textViewTime = 2131363110;
    public static int textViewTimeError = 2131363111;
    public static int textViewTimeLabel = 2131363112;
    public static int textViewTimeOverlap = 2131363113;
    /**
     * Three similar names hold three values: textViewTimeSlot 2131363114, textViewTimeslot
     * 2131363116 and timeSlot 2131363159, with textViewTimeSlotLabel at 2131363115 between the
     * first two. Because of case sensitivity the S and s spellings are separate fields, and a
     * lookup must use the exact one.
     */
    public static int textViewTimeSlot = 2131363114;
    public static int textViewTimeSlotLabel = 2131363115;
    public static int textViewTimeslot = 2131363116;
    public static int textViewTitle = 2131363117;
    public static int textViewTitleBarTitle = 2131363118;
    public static int textViewTnc = 2131363119;
    public static int textViewTncPp = 2131363120;
    /**
     * A Label field is not always its base plus 1. textViewTotalCharged is 2131363123,
     * textViewTotalChargedComputation 2131363124 and textViewTotalChargedLabel 2131363125, so this
     * label is base plus 2. textViewTotalAmount at 2131363121 has its label at plus 1.
     */
    public static int textViewTotalAmount = 2131363121;
    public static int textViewTotalAmountLabel = 2131363122;
    public static int textViewTotalCharged = 2131363123;
    public static int textViewTotalChargedComputation = 2131363124;
    public static int textViewTotalChargedLabel = 2131363125;
    public static int textViewTotalDuration = 2131363126;
    public static int textViewTotalDurationLabel = 2131363127;
    public static int textViewTransactionId = 2131363128;
    public static int textViewTuesday = 2131363129;
    public static int textViewType = 2131363130;
    public static int textViewUnit = 2131363131;
    public static int textViewUpcoming = 2131363132;
    public static int textViewUpcomingDate = 2131363133;
    public static int textViewUpcomingTime = 2131363134;
    public static int textViewUpdate = 2131363135;
    public static int textViewUploadLabel = 2131363136;
    public static int textViewVenue = 2131363137;
    public static int textViewVenueLabel = 2131363138;
    public static int textViewVerificationCodeLabel = 2131363139;
    public static int textViewVersion = 2131363140;
    public static int textViewViewAll = 2131363141;
    public static int textViewVisitorCount = 2131363142;
    public static int textViewVoucherId = 2131363143;
    public static int textViewWebsite = 2131363144;
    public static int textViewWednesday = 2131363145;
    public static int timeSlot = 2131363159;
    public static int titleDecription = 2131363161;
    public static int titleRequirement = 2131363163;
    public static int toolbar = 2131363168;
    /**
     * view1 to view4 are 2131363200 plus their digit, so view3 is 2131363203. Unlike divider and
     * separator, here the digit does equal the offset.
     */
    public static int view1 = 2131363201;
    public static int view2 = 2131363202;
    public static int view3 = 2131363203;
    public static int view4 = 2131363204;
    /**
     * viewBackground and its Guest, NoLandlord, Shopper and Tenant variants are 2131363205 to
     * 2131363209, with the same five-step order as the header groups and the base value first.
     */
    public static int viewBackground = 2131363205;
    public static int viewBackgroundGuest = 2131363206;
    public static int viewBackgroundNoLandlord = 2131363207;
    public static int viewBackgroundShopper = 2131363208;
    public static int viewBackgroundTenant = 2131363209;
    public static int viewMainText = 2131363213;
    /**
     * The six viewPager fields are consecutive, 2131363214 for Activities to 2131363219 for
     * Offices, in the same name order as the tab fields. Because the tab run has a gap before
     * tabOffices, pair a pager with its tab by name.
     */
    public static int viewPagerActivities = 2131363214;
    public static int viewPagerBookings = 2131363215;
    public static int viewPagerCommunity = 2131363216;
    public static int viewPagerEvents = 2131363217;
    public static int viewPagerExtensions = 2131363218;
    public static int viewPagerOffices = 2131363219;
    public static int viewSubText = 2131363220;
    /**
     * This is the largest value in the table, leaving 2147483647 − 2131363231 = 16120416 below
     * Integer.MAX_VALUE. All values are positive and lie within 1348 of each other, so subtracting
     * one from another never overflows, but adding two does: even 2131361883 + 2131361883 =
     * 4262723766 wraps in int arithmetic to −32243530. Code that sums or multiplies these values,
     * for example to combine two into one key, must widen to long first to keep the true result.
     */
    public static int webViewContent = 2131363231;
}
